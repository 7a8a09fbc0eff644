/*
 * Decides whether a redemption may be started for a wallet balance response. A zero balance rules
 * it out at once without any network call. Otherwise the redemption list is fetched through the
 * sdk's wallet API and tested with NoRequestedRedemption.
 */
package com.qualeren.sdk.wallet

import com.qualeren.sdk.wallet.internal.ApiWalletBalanceResponse
import java.math.BigDecimal

class RedemptionAvailabilityCheck(private val sdk: MochaWalletSdk) :
    (ApiWalletBalanceResponse) -> Boolean {

    override fun invoke(walletBalanceResponse: ApiWalletBalanceResponse): Boolean {

        val balance = MonetaryAmount.of(
            currency = walletBalanceResponse.currency,
            amount = walletBalanceResponse.balance
        )

        // compareTo is used instead of equals, so a zero at any scale, such as 0.00, still counts
        // as zero.
        if (balance.amount.compareTo(BigDecimal.ZERO) == 0) {
            return false
        }

        val redemptionListResponse = sdk.walletApi.getRedemptions().execute()

        // Available only when no redemption is still in the "requested" state
        val noRequestedRedemption = with(sdk) {
            // Comparing with true makes a null from getOrNull count as not available, the same as
            // a list that holds a requested redemption.
            redemptionListResponse.getResponseBody("Get Redemption List", NoRequestedRedemption)
        }.getOrNull() == true

        return noRequestedRedemption
    }
}
