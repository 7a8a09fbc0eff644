/*
 * Password reset body: email, verificationCode and newPassword, all required strings whose JSON
 * keys match the property names.
 */
package com.qualeren.sdk.wallet.internal

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ApiUserResetPasswordRequest(
    @Json(name = "email")
    val email: String,
    @Json(name = "verificationCode")
    val verificationCode: String,
    @Json(name = "newPassword")
    val newPassword: String,
)
