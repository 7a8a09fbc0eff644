/*
 * Reads and writes ApiUserConfirmRequest as a JSON object with Moshi. fromJson collects email and
 * verificationCode into locals as their names come up in any order, skips unknown names, and
 * builds the request after the object closes. It throws when either field is null or missing.
 * toJson always writes email first, then verificationCode.
 */
package com.qualeren.sdk.wallet.internal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ApiUserConfirmRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ApiUserConfirmRequest>() {
  /**
   * Index 0 selects email and 1 selects verificationCode; selectName returns -1 for any other
   * name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("email", "verificationCode")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "email")

  override fun fromJson(reader: JsonReader): ApiUserConfirmRequest {
    var email: String? = null
    var verificationCode: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email",
            reader)
        // A JSON null throws here instead of leaving the local null, so the later missingProperty
        // check fires only for names that never appeared.
        1 -> verificationCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("verificationCode",
            "verificationCode", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both skipName and skipValue are needed, so that the reader moves past the whole
          // unknown entry.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A repeated name overwrites the earlier value, so the last one is kept.
    return ApiUserConfirmRequest(
        email = email ?: throw Util.missingProperty("email", "email", reader),
        verificationCode = verificationCode ?: throw Util.missingProperty("verificationCode",
            "verificationCode", reader)
    )
  }

  /**
   * A null value throws NullPointerException; callers wanting null output must wrap the adapter
   * with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: ApiUserConfirmRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("email")
    stringAdapter.toJson(writer, value_.email)
    writer.name("verificationCode")
    stringAdapter.toJson(writer, value_.verificationCode)
    writer.endObject()
  }

  override fun toString(): String = buildString(
      capacity = 41) {
    append("GeneratedJsonAdapter(").append("ApiUserConfirmRequest").append(')') }
}
