/*
 * Reads and writes ApiUserLoginRequest as a JSON object with Moshi. fromJson fills email and
 * password from matching names in any order, skips unknown names, and after endObject throws for
 * whichever field is missing. A JSON null for either field throws at once.
 */
package com.qualeren.sdk.wallet.internal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ApiUserLoginRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ApiUserLoginRequest>() {
  /**
   * Index 0 is email and 1 is password, matching the branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("email", "password")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "email")

  override fun fromJson(reader: JsonReader): ApiUserLoginRequest {
    var email: String? = null
    var password: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email",
            reader)
        // A repeated password name replaces the earlier value, while a null value stops parsing
        // with unexpectedNull.
        1 -> password = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("password",
            "password", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // endObject must run before the checks, so the reader has consumed the whole object even when
    // the build then throws.
    reader.endObject()
    return ApiUserLoginRequest(
        email = email ?: throw Util.missingProperty("email", "email", reader),
        password = password ?: throw Util.missingProperty("password", "password", reader)
    )
  }

  /**
   * Writes email and then password, each through the shared String adapter.
   */
  override fun toJson(writer: JsonWriter, value_: ApiUserLoginRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("email")
    stringAdapter.toJson(writer, value_.email)
    writer.name("password")
    stringAdapter.toJson(writer, value_.password)
    writer.endObject()
  }

  override fun toString(): String = buildString(
      capacity = 42) {
    append("GeneratedJsonAdapter(").append("ApiUserLoginRequest").append(')') }
}
