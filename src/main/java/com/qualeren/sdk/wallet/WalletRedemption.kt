/*
 * One wallet redemption from getRedemptionList; actioned and completed dates may be null.
 */
package com.qualeren.sdk.wallet

import androidx.annotation.Keep
import java.util.Date

@Keep
data class WalletRedemption(
    val id: String,
    val requestedDate: Date,
    val actionedDate: Date?,
    val completedDate: Date?,
    val amount: MonetaryAmount,
    val status: String
)
