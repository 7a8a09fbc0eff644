/*
 * Converts a wallet balance response into a MonetaryAmount by passing its currency and balance
 * fields to MonetaryAmount.of, with no other checks.
 */
package com.qualeren.sdk.wallet

import com.qualeren.sdk.wallet.internal.ApiWalletBalanceResponse

object BalanceToAmount : (ApiWalletBalanceResponse) -> MonetaryAmount {
    override fun invoke(walletBalanceResponse: ApiWalletBalanceResponse): MonetaryAmount {
        return MonetaryAmount.of(
            currency = walletBalanceResponse.currency,
            amount = walletBalanceResponse.balance
        )
    }
}
