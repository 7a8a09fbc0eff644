/*
 * Request body carrying only the email for a forgotten-password request.
 */
package com.qualeren.sdk.wallet.internal

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ApiUserForgotPasswordRequest(
    @Json(name = "email") val email: String
)
