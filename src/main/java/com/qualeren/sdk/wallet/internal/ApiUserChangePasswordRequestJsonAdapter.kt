/*
 * Reads and writes ApiUserChangePasswordRequest as a JSON object with Moshi. fromJson matches each
 * name against the options table, parses the value into a local with the shared String adapter,
 * and builds the request only after the object is closed. It throws if any of the three fields is
 * null or absent. toJson writes the fields in a fixed order.
 */
package com.qualeren.sdk.wallet.internal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ApiUserChangePasswordRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ApiUserChangePasswordRequest>() {
  /**
   * The index order here drives the branches in fromJson: 0 is email, 1 is oldPassword, 2 is
   * newPassword, and -1 is any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("email", "oldPassword",
      "newPassword")

  /**
   * One String adapter is shared by all three fields.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "email")

  override fun fromJson(reader: JsonReader): ApiUserChangePasswordRequest {
    var email: String? = null
    var oldPassword: String? = null
    var newPassword: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null throws unexpectedNull at once, while an absent name is caught only
        // after the loop.
        0 -> email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email",
            reader)
        1 -> oldPassword = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("oldPassword",
            "oldPassword", reader)
        2 -> newPassword = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("newPassword",
            "newPassword", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue discards the whole value, nested objects or arrays included, so unknown
          // fields of any shape are tolerated.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A local that is still null here means its name never appeared, so missingProperty is thrown.
    // If a name repeats, the last value wins.
    return ApiUserChangePasswordRequest(
        email = email ?: throw Util.missingProperty("email", "email", reader),
        oldPassword = oldPassword ?: throw Util.missingProperty("oldPassword", "oldPassword",
            reader),
        newPassword = newPassword ?: throw Util.missingProperty("newPassword", "newPassword",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ApiUserChangePasswordRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("email")
    stringAdapter.toJson(writer, value_.email)
    writer.name("oldPassword")
    stringAdapter.toJson(writer, value_.oldPassword)
    writer.name("newPassword")
    stringAdapter.toJson(writer, value_.newPassword)
    writer.endObject()
  }

  /**
   * The capacity only presizes the builder for the text
   * GeneratedJsonAdapter(ApiUserChangePasswordRequest).
   */
  override fun toString(): String = buildString(
      capacity = 52) {
    append("GeneratedJsonAdapter(").append("ApiUserChangePasswordRequest").append(')') }
}
