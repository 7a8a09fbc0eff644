/*
 * Converts a Choice to and from a JSON object with the keys text and index. Each value is read or
 * written by a String or Int adapter taken from the Moshi passed in. fromJson keeps both fields in
 * local variables while it walks the object. It builds the Choice only after the closing brace, so
 * a field's position in the JSON does not matter. toJson always writes text first and index
 * second.
 */
package com.jalbedor.garmeria.data.api.models.input

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ChoiceJsonAdapter(moshi: Moshi) : JsonAdapter<Choice>() {
    /**
     * selectName returns a position in this list, so 0 means text and 1 means index. Reordering
     * these names means reordering the when branches in fromJson to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("text", "index")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "text")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "index")

    override fun toString(): String = "GeneratedJsonAdapter(Choice)"

    override fun fromJson(reader: JsonReader): Choice {
        reader.beginObject()
        var text: String? = null
        var index: Int? = null
        while (reader.hasNext()) {
            // A key that appears twice is assigned twice, so the last one wins. For
            // {"index":2,"text":"a","x":1}, the unknown x pair is skipped and the result is
            // Choice("a", 2).
            when (reader.selectName(options)) {
                0 -> text = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("text", "text", reader)
                1 -> index = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("index", "index", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared throws missingProperty here. An explicit JSON null was already
        // rejected by unexpectedNull in the loop.
        return Choice(
            text ?: throw Util.missingProperty("text", "text", reader),
            index ?: throw Util.missingProperty("index", "index", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: Choice?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("text")
        stringAdapter.toJson(writer, value_.text)
        writer.name("index")
        intAdapter.toJson(writer, value_.index)
        writer.endObject()
    }
}
