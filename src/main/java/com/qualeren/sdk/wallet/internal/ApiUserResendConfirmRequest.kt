/*
 * Body asking to resend a confirmation, holding one required email.
 */
package com.qualeren.sdk.wallet.internal

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ApiUserResendConfirmRequest(
    @Json(name = "email")
    val email: String,
)
