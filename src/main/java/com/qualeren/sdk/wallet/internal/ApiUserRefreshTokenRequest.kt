/*
 * Token refresh body: required email and refreshToken, both under camelCase JSON keys.
 */
package com.qualeren.sdk.wallet.internal

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ApiUserRefreshTokenRequest(
    @Json(name = "email")
    val email: String,
    @Json(name = "refreshToken")
    val refreshToken: String,
)
