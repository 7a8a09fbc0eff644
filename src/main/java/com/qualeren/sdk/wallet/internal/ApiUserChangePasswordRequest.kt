/*
 * Request body for a password change, holding the email, the old password and the new password
 * under JSON names that match the properties.
 */
package com.qualeren.sdk.wallet.internal

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ApiUserChangePasswordRequest(
    @Json(name = "email") val email: String,
    @Json(name = "oldPassword") val oldPassword: String,
    @Json(name = "newPassword") val newPassword: String
)
