/*
 * Login request body with the user's email and password, both required.
 */
package com.qualeren.sdk.wallet.internal

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ApiUserLoginRequest(
    @Json(name = "email") val email: String,
    @Json(name = "password") val password: String
)
