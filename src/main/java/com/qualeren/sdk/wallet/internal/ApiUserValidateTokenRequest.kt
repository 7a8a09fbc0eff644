/*
 * Token validation body: one required token under the key token.
 */
package com.qualeren.sdk.wallet.internal

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ApiUserValidateTokenRequest(
    @Json(name = "token")
    val token: String,
)
