/*
 * Maps ApiUserLogoutRequest to and from a one-key JSON object {"email": ...}. fromJson collects
 * the key into a local while scanning and ignores every other key. It builds the request only
 * after the object closes. toJson writes the same single key.
 */
package com.qualeren.sdk.wallet.internal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

internal class ApiUserLogoutRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ApiUserLogoutRequest>() {

    private val options: JsonReader.Options = JsonReader.Options.of("email")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "email"
    )

    override fun fromJson(reader: JsonReader): ApiUserLogoutRequest {
        var email: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 means email; -1 means a key not in options, which is skipped along with its
            // value. A later duplicate email replaces an earlier one.
            when (reader.selectName(options)) {
                0 -> email = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "email", "email", reader
                )
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Raises if email never appeared, for example with {} or {"name":"x"}.
        return ApiUserLogoutRequest(
            email = email ?: throw missingProperty("email", "email", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: ApiUserLogoutRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("email")
        stringAdapter.toJson(writer, value.email)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ApiUserLogoutRequest)"
}
