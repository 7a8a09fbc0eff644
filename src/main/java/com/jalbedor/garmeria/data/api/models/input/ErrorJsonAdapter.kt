/*
 * Converts an Error to and from a JSON object whose error key holds a nested object. The nested
 * object is read and written by the ErrorInfo adapter that Moshi resolves for that type. Nesting
 * is handled by delegation: this adapter opens and closes only the outer object.
 */
package com.jalbedor.garmeria.data.api.models.input

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ErrorJsonAdapter(moshi: Moshi) : JsonAdapter<Error>() {
    private val options: JsonReader.Options = JsonReader.Options.of("error")

    /**
     * Moshi finds this nested adapter when this adapter is built. A missing or null message inside
     * the nested object therefore fails while the error value is being read.
     */
    private val errorAdapter: JsonAdapter<ErrorInfo> = moshi.adapter(ErrorInfo::class.java, emptySet(), "error")

    override fun toString(): String = "GeneratedJsonAdapter(Error)"

    override fun fromJson(reader: JsonReader): Error {
        reader.beginObject()
        var error: ErrorInfo? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> error = errorAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("error", "error", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {"error":{"message":"m"}}, the result is Error(ErrorInfo("m")). For {} it throws
        // missingProperty for error.
        return Error(
            error ?: throw Util.missingProperty("error", "error", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: Error?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("error")
        errorAdapter.toJson(writer, value_.error)
        writer.endObject()
    }
}
