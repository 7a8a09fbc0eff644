/*
 * Holds one sales or cashback entry as the server sends it, every field a required string, and
 * maps it to WalletTransaction, parsing the date through WalletDates and pairing amount with
 * currency via MonetaryAmount.of.
 */
package com.qualeren.sdk.wallet.internal

import com.qualeren.sdk.wallet.MonetaryAmount
import com.qualeren.sdk.wallet.WalletTransaction
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ApiWalletTransactionResponse(
    @Json(name = "date") val date: String,
    @Json(name = "amount") val amount: String,
    @Json(name = "currency") val currency: String,
    @Json(name = "merchant") val merchant: String,
    @Json(name = "status") val status: String,
    @Json(name = "thumbnail") val thumbnail: String
) {
    fun toWalletTransaction(): WalletTransaction {
        // Matching is exact and case-sensitive: "pending" gives PENDING, but "Pending" or any
        // other text gives UNKNOWN rather than failing.
        val transactionStatus = when (status) {
            "pending" -> WalletTransaction.Status.PENDING
            "confirmed" -> WalletTransaction.Status.CONFIRMED
            else -> WalletTransaction.Status.UNKNOWN
        }

        val monetaryAmount = MonetaryAmount.of(
            currency = currency,
            amount = amount
        )

        return WalletTransaction(
            date = WalletDates.parseDate(text = date),
            merchant = merchant,
            amount = monetaryAmount,
            status = transactionStatus,
            thumbnail = thumbnail
        )
    }
}
