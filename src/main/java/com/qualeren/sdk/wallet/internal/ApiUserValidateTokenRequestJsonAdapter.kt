/*
 * Converts ApiUserValidateTokenRequest to and from {"token": ...}. fromJson skips any other key
 * and keeps the last token it sees. It builds the request only after the closing brace, so a null
 * or absent token throws instead of returning a partial object. toJson writes that single key.
 */
package com.qualeren.sdk.wallet.internal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

internal class ApiUserValidateTokenRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ApiUserValidateTokenRequest>() {

    private val options: JsonReader.Options = JsonReader.Options.of("token")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "token"
    )

    override fun fromJson(reader: JsonReader): ApiUserValidateTokenRequest {
        var token: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // 0 is token and -1 any key outside options; the token text is taken as is, with no
            // format check.
            when (reader.selectName(options)) {
                0 -> token = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "token", "token", reader
                )
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"token":"abc"} gives token abc, while {} fails here as missing.
        return ApiUserValidateTokenRequest(
            token = token ?: throw missingProperty("token", "token", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: ApiUserValidateTokenRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("token")
        stringAdapter.toJson(writer, value.token)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ApiUserValidateTokenRequest)"
}
