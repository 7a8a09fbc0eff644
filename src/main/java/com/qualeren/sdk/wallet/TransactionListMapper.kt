/*
 * Maps each transaction response to a WalletTransaction with toWalletTransaction, keeping order
 * and size, exactly as TransactionResponseListMapper does.
 */
package com.qualeren.sdk.wallet

import com.qualeren.sdk.wallet.internal.ApiWalletTransactionResponse

object TransactionListMapper : (List<ApiWalletTransactionResponse>) -> List<WalletTransaction> {
    override fun invoke(apiWalletTransactionResponseList: List<ApiWalletTransactionResponse>): List<WalletTransaction> {
        return apiWalletTransactionResponseList.map { it.toWalletTransaction() }
    }
}
