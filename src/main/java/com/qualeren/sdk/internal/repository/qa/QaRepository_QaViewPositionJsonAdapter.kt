/*
 * Converts QaViewPosition to and from a JSON object with the keys label, link, x1, y1, x2 and y2.
 * One nullable string adapter serves both text fields, and one int adapter serves all four
 * coordinates. When reading, names are matched against a prebuilt options table, and a repeated
 * key keeps its last value. When writing, all six keys are emitted in a fixed order, including
 * null text fields.
 */
package com.qualeren.sdk.internal.repository.qa

import com.qualeren.sdk.internal.repository.qa.QaRepository.QaViewPosition
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class QaRepository_QaViewPositionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<QaViewPosition>() {
    /**
     * The index of each name here must match its branch in fromJson's when, so reordering names
     * would put values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("label", "link", "x1", "y1",
            "x2", "y2")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "label")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "x1")

    override fun toString(): String = "GeneratedJsonAdapter(QaRepository.QaViewPosition)"

    override fun fromJson(reader: JsonReader): QaViewPosition {
        var label: String? = null
        var link: String? = null
        var x1: Int? = null
        var y1: Int? = null
        var x2: Int? = null
        var y2: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for any key not listed in options.
            when (reader.selectName(options)) {
                0 -> label = stringAdapter.fromJson(reader)
                1 -> link = stringAdapter.fromJson(reader)
                // An explicit JSON null for a coordinate fails at once, while a null label or link
                // is accepted.
                2 -> x1 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("x1", "x1",
                        reader)
                3 -> y1 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("y1", "y1",
                        reader)
                4 -> x2 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("x2", "x2",
                        reader)
                5 -> y2 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("y2", "y2",
                        reader)
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields in the
                    // input are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A coordinate that is absent fails only after the whole object is read. For example,
        // {"x1":1,"y1":2,"x2":3} throws for y2, while an absent label or link stays null.
        return QaViewPosition(
            label = label,
            link = link,
            x1 = x1 ?: throw Util.missingProperty("x1", "x1", reader),
            y1 = y1 ?: throw Util.missingProperty("y1", "y1", reader),
            x2 = x2 ?: throw Util.missingProperty("x2", "x2", reader),
            y2 = y2 ?: throw Util.missingProperty("y2", "y2", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: QaViewPosition?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("label")
        // A null label or link is written as an explicit JSON null rather than leaving the key
        // out.
        stringAdapter.toJson(writer, value_.label)
        writer.name("link")
        stringAdapter.toJson(writer, value_.link)
        writer.name("x1")
        intAdapter.toJson(writer, value_.x1)
        writer.name("y1")
        intAdapter.toJson(writer, value_.y1)
        writer.name("x2")
        intAdapter.toJson(writer, value_.x2)
        writer.name("y2")
        intAdapter.toJson(writer, value_.y2)
        writer.endObject()
    }
}
