/*
 * Reads and writes ApiUserResetPasswordRequest as a JSON object with the keys email,
 * verificationCode and newPassword. fromJson gathers each known key into a nullable local and
 * drops unknown keys. It creates the request only after the object closes and rejects any null or
 * absent field. toJson writes the three keys in that same order using one String adapter, so the
 * new password appears as plain text in the output.
 */
package com.qualeren.sdk.wallet.internal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

internal class ApiUserResetPasswordRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ApiUserResetPasswordRequest>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "email", "verificationCode", "newPassword"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "email"
    )

    override fun fromJson(reader: JsonReader): ApiUserResetPasswordRequest {
        var email: String? = null
        var verificationCode: String? = null
        var newPassword: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Indexes are 0 email, 1 verificationCode, 2 newPassword and -1 anything else; a
            // repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> email = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "email", "email", reader
                )
                // The code is kept as a String, so a quoted code like "0042" keeps its leading
                // zeros.
                1 -> verificationCode = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "verificationCode", "verificationCode", reader
                )
                2 -> newPassword = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "newPassword", "newPassword", reader
                )
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Fields are checked in argument order, so an object with only email fails on
        // verificationCode.
        return ApiUserResetPasswordRequest(
            email = email ?: throw missingProperty("email", "email", reader),
            verificationCode = verificationCode ?: throw missingProperty(
                "verificationCode", "verificationCode", reader
            ),
            newPassword = newPassword ?: throw missingProperty(
                "newPassword", "newPassword", reader
            ),
        )
    }

    override fun toJson(writer: JsonWriter, value: ApiUserResetPasswordRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("email")
        stringAdapter.toJson(writer, value.email)
        writer.name("verificationCode")
        stringAdapter.toJson(writer, value.verificationCode)
        writer.name("newPassword")
        stringAdapter.toJson(writer, value.newPassword)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ApiUserResetPasswordRequest)"
}
