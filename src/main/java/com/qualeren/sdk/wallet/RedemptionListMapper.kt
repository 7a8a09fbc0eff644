/*
 * Maps each redemption response to a WalletRedemption with toWalletRedemption, keeping order and
 * size; an empty list gives an empty list.
 */
package com.qualeren.sdk.wallet

import com.qualeren.sdk.wallet.internal.ApiWalletRedemptionResponse

object RedemptionListMapper : (List<ApiWalletRedemptionResponse>) -> List<WalletRedemption> {
    override fun invoke(response: List<ApiWalletRedemptionResponse>): List<WalletRedemption> {
        return response.map { it.toWalletRedemption() }
    }
}
