/*
 * Converts ApiUserRegisterRequest to and from a JSON object with the keys email, password,
 * phone_number and name. fromJson reads the keys in any order into nullable locals and skips
 * unknown ones. It constructs the request after the closing brace. toJson always writes the four
 * keys in the order listed above. A single shared String adapter handles every field, including
 * password, which is written as plain JSON text like the rest.
 */
package com.qualeren.sdk.wallet.internal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

internal class ApiUserRegisterRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ApiUserRegisterRequest>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "email", "password", "phone_number", "name"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "email"
    )

    override fun fromJson(reader: JsonReader): ApiUserRegisterRequest {
        var email: String? = null
        var password: String? = null
        var phoneNumber: String? = null
        var name: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Indexes follow the options order: 0 email, 1 password, 2 phone_number, 3 name; -1 is
            // any other key. If a key repeats, the last value wins.
            when (reader.selectName(options)) {
                0 -> email = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "email", "email", reader
                )
                1 -> password = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "password", "password", reader
                )
                // Only this field's JSON key differs from its Kotlin name, so the error names both
                // phoneNumber and phone_number.
                2 -> phoneNumber = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "phoneNumber", "phone_number", reader
                )
                3 -> name = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "name", "name", reader
                )
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing fields are reported one at a time in argument order, so {"email":"x"} fails on
        // password.
        return ApiUserRegisterRequest(
            email = email ?: throw missingProperty("email", "email", reader),
            password = password ?: throw missingProperty("password", "password", reader),
            phoneNumber = phoneNumber ?: throw missingProperty(
                "phoneNumber", "phone_number", reader
            ),
            name = name ?: throw missingProperty("name", "name", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: ApiUserRegisterRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("email")
        stringAdapter.toJson(writer, value.email)
        writer.name("password")
        stringAdapter.toJson(writer, value.password)
        writer.name("phone_number")
        stringAdapter.toJson(writer, value.phoneNumber)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ApiUserRegisterRequest)"
}
