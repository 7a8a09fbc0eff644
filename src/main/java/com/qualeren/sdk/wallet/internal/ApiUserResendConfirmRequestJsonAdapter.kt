/*
 * Maps ApiUserResendConfirmRequest to and from {"email": ...}. Reading scans every key but keeps
 * only email. It builds the request after the object ends, so a missing or null email fails the
 * whole read. Writing emits just that one key.
 */
package com.qualeren.sdk.wallet.internal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

internal class ApiUserResendConfirmRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ApiUserResendConfirmRequest>() {

    private val options: JsonReader.Options = JsonReader.Options.of("email")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "email"
    )

    override fun fromJson(reader: JsonReader): ApiUserResendConfirmRequest {
        var email: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns 0 for email and -1 for anything else; extra keys are consumed and
            // dropped. When email repeats, the last value is kept.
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
        // Example: {"email":"x","extra":1} yields email x, while {"extra":1} throws for a missing
        // email.
        return ApiUserResendConfirmRequest(
            email = email ?: throw missingProperty("email", "email", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: ApiUserResendConfirmRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Output is always a single-key object, whatever keys the input had.
        writer.beginObject()
        writer.name("email")
        stringAdapter.toJson(writer, value.email)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ApiUserResendConfirmRequest)"
}
