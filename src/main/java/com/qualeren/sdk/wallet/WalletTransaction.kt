/*
 * Holds one wallet transaction: its date, merchant, amount and status, plus an optional thumbnail.
 */
package com.qualeren.sdk.wallet

import androidx.annotation.Keep
import java.util.Date

@Keep
data class WalletTransaction(
    val date: Date,
    val merchant: String,
    val amount: MonetaryAmount,
    val status: Status,
    val thumbnail: String?
) {

    @Keep
    enum class Status {
        PENDING, CONFIRMED, UNKNOWN
    }
}
