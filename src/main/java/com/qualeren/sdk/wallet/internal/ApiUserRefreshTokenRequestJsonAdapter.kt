/*
 * Reads and writes ApiUserRefreshTokenRequest as {"email": ..., "refreshToken": ...}. When
 * reading, both keys must be present and non-null, and unknown keys are skipped. The request is
 * built only once the whole object has been consumed. The key here is camelCase refreshToken,
 * unlike the refresh_token key in the login response JSON.
 */
package com.qualeren.sdk.wallet.internal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

internal class ApiUserRefreshTokenRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ApiUserRefreshTokenRequest>() {

    private val options: JsonReader.Options = JsonReader.Options.of("email", "refreshToken")

    /**
     * One String adapter reads and writes both fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "email"
    )

    override fun fromJson(reader: JsonReader): ApiUserRefreshTokenRequest {
        var email: String? = null
        var refreshToken: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // 0 selects email, 1 refreshToken and -1 any other key. A JSON null for a known key
            // throws at once rather than waiting for the final checks.
            when (reader.selectName(options)) {
                0 -> email = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "email", "email", reader
                )
                1 -> refreshToken = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "refreshToken", "refreshToken", reader
                )
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // email is checked before refreshToken, so an empty object reports email as missing.
        return ApiUserRefreshTokenRequest(
            email = email ?: throw missingProperty("email", "email", reader),
            refreshToken = refreshToken ?: throw missingProperty(
                "refreshToken", "refreshToken", reader
            ),
        )
    }

    override fun toJson(writer: JsonWriter, value: ApiUserRefreshTokenRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("email")
        stringAdapter.toJson(writer, value.email)
        writer.name("refreshToken")
        stringAdapter.toJson(writer, value.refreshToken)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ApiUserRefreshTokenRequest)"
}
