/*
 * Redemption body with one required whole-number amount under the key amount.
 */
package com.qualeren.sdk.wallet.internal

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ApiWalletRedemptionRequest(
    @Json(name = "amount")
    val amount: Int,
)
