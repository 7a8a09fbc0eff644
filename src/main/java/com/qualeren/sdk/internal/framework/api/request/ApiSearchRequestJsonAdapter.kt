/*
 * Reads and writes ApiSearchRequest as a flat JSON object, matching keys against a fixed option
 * table and failing when any of the three strings is null or absent.
 */
package com.qualeren.sdk.internal.framework.api.request

import ie.JsonAdapter
import ie.JsonReader
import ie.JsonWriter
import ie.Moshi
import je.Util

class ApiSearchRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ApiSearchRequest>() {
  /**
   * Order sets the indexes that selectName returns, so it must stay in step with the when branches
   * in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("client_id", "campaign_id",
      "text")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "clientId")

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("ApiSearchRequest").append(')') }

  override fun fromJson(reader: JsonReader): ApiSearchRequest {
    var clientId: String? = null
    var campaignId: String? = null
    var text: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A key seen twice keeps its last value; an explicit JSON null throws at once, before the
      // rest of the object is read.
      when (reader.selectName(this.options)) {
        0 -> clientId = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("clientId",
            "client_id", reader)
        1 -> campaignId = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("campaignId",
            "campaign_id", reader)
        2 -> text = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absence is checked only after endObject, so a missing key fails once the whole object is
    // consumed; e.g. {"client_id":"a","text":"b"} throws for campaign_id.
    return ApiSearchRequest(
        clientId = clientId ?: throw Util.missingProperty("clientId", "client_id", reader),
        campaignId = campaignId ?: throw Util.missingProperty("campaignId", "campaign_id", reader),
        text = text ?: throw Util.missingProperty("text", "text", reader)
    )
  }

  /**
   * Writes all three keys in the same fixed order.
   */
  override fun toJson(writer: JsonWriter, value_: ApiSearchRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("client_id")
    this.stringAdapter.toJson(writer, value_.clientId)
    writer.name("campaign_id")
    this.stringAdapter.toJson(writer, value_.campaignId)
    writer.name("text")
    this.stringAdapter.toJson(writer, value_.text)
    writer.endObject()
  }
}
