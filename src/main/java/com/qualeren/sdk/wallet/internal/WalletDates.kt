/*
 * Parses server dates as yyyy-MM-dd HH:mm:ss, locking the shared SimpleDateFormat, which is not
 * thread-safe.
 */
package com.qualeren.sdk.wallet.internal

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object WalletDates {
    private val FORMAT = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)

    fun parseDate(text: String): Date {
        return synchronized(FORMAT) { FORMAT.parse(text) } ?: Date()
    }
}
