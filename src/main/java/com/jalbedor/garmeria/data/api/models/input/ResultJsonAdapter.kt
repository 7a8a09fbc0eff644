/*
 * Converts a Result to and from a JSON object with two required keys, choices and usage. The
 * choices array goes through a List<Choice> adapter built from a parameterized type, so each
 * element is read by the Choice adapter. usage goes through the Usage adapter that Moshi resolves.
 * fromJson collects both values and builds the Result only after the object closes, and toJson
 * writes choices before usage.
 */
package com.jalbedor.garmeria.data.api.models.input

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ResultJsonAdapter(moshi: Moshi) : JsonAdapter<Result>() {
    private val options: JsonReader.Options = JsonReader.Options.of("choices", "usage")

    /**
     * The element type has to be given as a parameterized List<Choice> type, because
     * List::class.java alone carries no element type for Moshi to find a Choice adapter with.
     */
    private val listOfChoiceAdapter: JsonAdapter<List<Choice>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Choice::class.java),
        emptySet(),
        "choices"
    )

    private val usageAdapter: JsonAdapter<Usage> = moshi.adapter(Usage::class.java, emptySet(), "usage")

    override fun toString(): String = "GeneratedJsonAdapter(Result)"

    override fun fromJson(reader: JsonReader): Result {
        reader.beginObject()
        var choices: List<Choice>? = null
        var usage: Usage? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An empty array is accepted and gives a Result with no choices. A null array, or
                // any element that fails to read as a Choice, throws.
                0 -> choices = listOfChoiceAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("choices", "choices", reader)
                1 -> usage = usageAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("usage", "usage", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys beside choices and usage are consumed whole, including nested
                    // arrays or objects, so parsing continues at the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The order of these checks decides which error is reported: if both keys are absent, the
        // missingProperty error names choices.
        return Result(
            choices ?: throw Util.missingProperty("choices", "choices", reader),
            usage ?: throw Util.missingProperty("usage", "usage", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: Result?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("choices")
        listOfChoiceAdapter.toJson(writer, value_.choices)
        writer.name("usage")
        usageAdapter.toJson(writer, value_.usage)
        writer.endObject()
    }
}
