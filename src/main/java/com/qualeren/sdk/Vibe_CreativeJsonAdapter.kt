/*
 * Reads and writes Vibe.Creative as a JSON object with url, type, width and height through Moshi.
 * fromJson walks the object's names once and stores each known field in a nullable local. It
 * builds the Creative only after endObject, so the fields may arrive in any order. toJson writes
 * the four fields in a fixed order. One String adapter serves url and type, and one Int adapter
 * serves width and height.
 */
package com.qualeren.sdk

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class Vibe_CreativeJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Vibe.Creative>() {
    /**
     * selectName returns these index positions, so the order here must match the 0 to 3 branches
     * in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "url",
        "type",
        "width",
        "height",
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "url",
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!,
        emptySet(),
        "width",
    )

    override fun toString(): String = "GeneratedJsonAdapter(Vibe.Creative)"

    override fun fromJson(reader: JsonReader): Vibe.Creative {
        reader.beginObject()
        var url: String? = null
        var type: String? = null
        var width: Int? = null
        var height: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
                1 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                2 -> width = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("width", "width", reader)
                3 -> height = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("height", "height", reader)
                -1 -> {
                    // Unknown names are skipped together with their values, so extra keys in the
                    // payload are tolerated.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A field missing from the object throws missingProperty here, while an explicit JSON null
        // has already thrown unexpectedNull inside the loop.
        return Vibe.Creative(
            url = url ?: throw Util.missingProperty("url", "url", reader),
            type = type ?: throw Util.missingProperty("type", "type", reader),
            width = width ?: throw Util.missingProperty("width", "width", reader),
            height = height ?: throw Util.missingProperty("height", "height", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: Vibe.Creative?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("width")
        intAdapter.toJson(writer, value.width)
        writer.name("height")
        intAdapter.toJson(writer, value.height)
        writer.endObject()
    }
}
