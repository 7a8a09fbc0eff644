/*
 * Returns true when none of the redemption responses, once mapped to wallet redemptions, has the
 * status string "requested". The match is exact and case-sensitive, and an empty list yields true.
 */
package com.qualeren.sdk.wallet

import com.qualeren.sdk.wallet.internal.ApiWalletRedemptionResponse

object NoRequestedRedemption : (List<ApiWalletRedemptionResponse>) -> Boolean {
    override fun invoke(redemptions: List<ApiWalletRedemptionResponse>): Boolean {
        return redemptions
            .map { it.toWalletRedemption() }
            .find { it.status == "requested" } == null
    }
}
