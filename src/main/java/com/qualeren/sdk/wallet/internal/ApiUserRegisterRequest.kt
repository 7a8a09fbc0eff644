/*
 * Registration body with four required strings; phoneNumber travels as phone_number, while the
 * other keys match the property names.
 */
package com.qualeren.sdk.wallet.internal

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ApiUserRegisterRequest(
    @Json(name = "email")
    val email: String,
    @Json(name = "password")
    val password: String,
    @Json(name = "phone_number")
    val phoneNumber: String,
    @Json(name = "name")
    val name: String,
)
