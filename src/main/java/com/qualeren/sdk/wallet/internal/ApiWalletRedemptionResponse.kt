/*
 * Holds one wallet redemption as the server sends it, with dates, amount and status as raw
 * strings, and converts it into the SDK's WalletRedemption. Conversion parses the date strings
 * through WalletDates and pairs the amount with its currency through MonetaryAmount.of.
 */
package com.qualeren.sdk.wallet.internal

import com.qualeren.sdk.wallet.MonetaryAmount
import com.qualeren.sdk.wallet.WalletRedemption
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ApiWalletRedemptionResponse(
    @Json(name = "uid") val uid: String,
    @Json(name = "requested") val requested: String,
    @Json(name = "actioned") val actioned: String?,
    @Json(name = "completed") val completed: String?,
    @Json(name = "redemption_amount") val redemptionAmount: String,
    @Json(name = "redemption_currency") val redemptionCurrency: String,
    @Json(name = "status") val status: String,
    @Json(name = "party_ref") val partyRef: String?
) {
    fun toWalletRedemption(): WalletRedemption {
        val requested = WalletDates.parseDate(requested)
        // A missing or null actioned or completed date stays null instead of being parsed, while
        // the required requested date is always parsed.
        val actioned = this.actioned?.let { WalletDates.parseDate(it) }
        val completed = this.completed?.let { WalletDates.parseDate(it) }

        return WalletRedemption(
            id = uid,
            requestedDate = requested,
            actionedDate = actioned,
            completedDate = completed,
            amount = MonetaryAmount.of(
                currency = redemptionCurrency,
                amount = redemptionAmount
            ),
            status = status
        )
    }
}
