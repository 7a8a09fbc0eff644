/*
 * Request body pairing an email with its verification code, serialized by Moshi under the same
 * names.
 */
package com.qualeren.sdk.wallet.internal

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ApiUserConfirmRequest(
    @Json(name = "email") val email: String,
    @Json(name = "verificationCode") val verificationCode: String
)
