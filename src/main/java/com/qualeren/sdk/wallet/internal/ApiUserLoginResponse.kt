/*
 * Login response holding the access, id and refresh tokens, read from snake_case JSON names; all
 * three are non-null strings.
 */
package com.qualeren.sdk.wallet.internal

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ApiUserLoginResponse(
    @Json(name = "access_token") val accessToken: String,
    @Json(name = "id_token") val idToken: String,
    @Json(name = "refresh_token") val refreshToken: String
)
