/*
 * Converts a GarmeRiaPromptResponse to and from a JSON object whose one required key, result,
 * holds an object. That inner object is handed whole to the Result adapter from Moshi, which in
 * turn reads choices and usage. All other top-level keys are read and thrown away.
 */
package com.jalbedor.garmeria.data.api.models.input

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GarmeRiaPromptResponseJsonAdapter(moshi: Moshi) : JsonAdapter<GarmeRiaPromptResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("result")

    private val resultAdapter: JsonAdapter<Result> = moshi.adapter(Result::class.java, emptySet(), "result")

    override fun toString(): String = "GeneratedJsonAdapter(GarmeRiaPromptResponse)"

    override fun fromJson(reader: JsonReader): GarmeRiaPromptResponse {
        reader.beginObject()
        var result: Result? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null result throws unexpectedNull. A result object that lacks choices or usage
                // throws from inside the Result adapter before this assignment.
                0 -> result = resultAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("result", "result", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping lets the response carry top-level fields that the model does not
                    // declare without the read failing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Construction waits until endObject, so the result key may come anywhere among the other
        // keys.
        return GarmeRiaPromptResponse(
            result ?: throw Util.missingProperty("result", "result", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: GarmeRiaPromptResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("result")
        resultAdapter.toJson(writer, value_.result)
        writer.endObject()
    }
}
