/*
 * Converts transaction responses to WalletTransaction values, one per element in the same order,
 * through toWalletTransaction.
 */
package com.qualeren.sdk.wallet

import com.qualeren.sdk.wallet.internal.ApiWalletTransactionResponse

object TransactionResponseListMapper :
    (List<ApiWalletTransactionResponse>) -> List<WalletTransaction> {
    override fun invoke(response: List<ApiWalletTransactionResponse>): List<WalletTransaction> {
        return response.map { it.toWalletTransaction() }
    }
}
