/*
 * Converts an ErrorInfo to and from a JSON object with one required key, message, using a String
 * adapter from the given Moshi. fromJson reads the entire object, including any extra keys, before
 * it checks that message was found. toJson writes exactly one member.
 */
package com.jalbedor.garmeria.data.api.models.input

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ErrorInfoJsonAdapter(moshi: Moshi) : JsonAdapter<ErrorInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("message")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "message")

    override fun toString(): String = "GeneratedJsonAdapter(ErrorInfo)"

    override fun fromJson(reader: JsonReader): ErrorInfo {
        reader.beginObject()
        var message: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A "message":null entry fails here with unexpectedNull instead of producing a
                // null message. If message appears more than once, the last value is kept.
                0 -> message = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("message", "message", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the unknown name and its value must be consumed, or the next hasNext
                    // and selectName calls would read the leftover value.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object such as {"code":5} gets through the loop with nothing matched and then throws
        // missingProperty here.
        return ErrorInfo(
            message ?: throw Util.missingProperty("message", "message", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ErrorInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.endObject()
    }
}
