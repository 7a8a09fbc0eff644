/*
 * Converts the login reply between JSON and ApiUserLoginResponse, reading and writing the
 * snake_case keys access_token, id_token and refresh_token. fromJson walks the object once, fills
 * a local for each known key and skips the rest. It builds the result only after the closing
 * brace, so a missing or null token fails the whole read. toJson writes the same three keys back
 * in a fixed order through one shared String adapter.
 */
package com.qualeren.sdk.wallet.internal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

internal class ApiUserLoginResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ApiUserLoginResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "access_token", "id_token", "refresh_token"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "accessToken"
    )

    override fun fromJson(reader: JsonReader): ApiUserLoginResponse {
        var accessToken: String? = null
        var idToken: String? = null
        var refreshToken: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the key's index in options (0 access_token, 1 id_token, 2
            // refresh_token), or -1 for any other key; a repeated key overwrites the earlier
            // value.
            when (reader.selectName(options)) {
                0 -> accessToken = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "accessToken", "access_token", reader
                )
                1 -> idToken = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "idToken", "id_token", reader
                )
                2 -> refreshToken = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "refreshToken", "refresh_token", reader
                )
                -1 -> {
                    // Unknown keys, such as expires_in, are dropped name and value together so the
                    // loop stays positioned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Checked in argument order, so {} fails on accessToken first.
        return ApiUserLoginResponse(
            accessToken = accessToken ?: throw missingProperty("accessToken", "access_token", reader),
            idToken = idToken ?: throw missingProperty("idToken", "id_token", reader),
            refreshToken = refreshToken ?: throw missingProperty("refreshToken", "refresh_token", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: ApiUserLoginResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("access_token")
        stringAdapter.toJson(writer, value.accessToken)
        writer.name("id_token")
        stringAdapter.toJson(writer, value.idToken)
        writer.name("refresh_token")
        stringAdapter.toJson(writer, value.refreshToken)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ApiUserLoginResponse)"
}
