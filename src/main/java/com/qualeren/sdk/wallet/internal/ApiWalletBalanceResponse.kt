/*
 * Balance reply holding balance and currency, both required, with the amount kept as text.
 */
package com.qualeren.sdk.wallet.internal

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ApiWalletBalanceResponse(
    @Json(name = "balance")
    val balance: String,
    @Json(name = "currency")
    val currency: String,
)
