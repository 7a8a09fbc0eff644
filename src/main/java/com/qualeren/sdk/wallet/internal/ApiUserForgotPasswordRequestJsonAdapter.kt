/*
 * Reads and writes ApiUserForgotPasswordRequest as a single-field JSON object with Moshi. fromJson
 * scans every name, keeps only email and skips the rest. It throws if email is null or never
 * appears, and an empty object {} throws missingProperty.
 */
package com.qualeren.sdk.wallet.internal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ApiUserForgotPasswordRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ApiUserForgotPasswordRequest>() {
  /**
   * The only known name is email at index 0; every other name gives -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("email")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "email")

  override fun fromJson(reader: JsonReader): ApiUserForgotPasswordRequest {
    var email: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as a whole lets extra fields, even nested ones, pass without error.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ApiUserForgotPasswordRequest(
        email = email ?: throw Util.missingProperty("email", "email", reader)
    )
  }

  /**
   * toJson writes an object with exactly one field, for example {"email":"x"}, and refuses a null
   * request.
   */
  override fun toJson(writer: JsonWriter, value_: ApiUserForgotPasswordRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("email")
    stringAdapter.toJson(writer, value_.email)
    writer.endObject()
  }

  override fun toString(): String = buildString(
      capacity = 50) {
    append("GeneratedJsonAdapter(").append("ApiUserForgotPasswordRequest").append(')') }
}
