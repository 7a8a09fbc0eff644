/*
 * Reads and writes ApiBrandsDiffResponse, whose only key, diff, holds an array of brands. Each
 * brand is decoded through the adapter Moshi supplies for ApiBrand, and any other key is skipped.
 */
package com.qualeren.sdk.internal.framework.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class ApiBrandsDiffResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ApiBrandsDiffResponse>() {

    private val options = JsonReader.Options.of("diff")

    /**
     * Moshi builds this array adapter around its ApiBrand adapter, so each element follows that
     * adapter's rules. A JSON null for diff gives a null array.
     */
    private val nullableArrayOfApiBrandAdapter: JsonAdapter<Array<ApiBrand>?> =
        moshi.adapter(Types.arrayOf(ApiBrand::class.java), emptySet(), "diff")

    override fun fromJson(reader: JsonReader): ApiBrandsDiffResponse {
        reader.beginObject()
        var diff: Array<ApiBrand>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If diff is absent, the response holds null rather than an empty array. A
                // repeated diff key keeps the last array read.
                0 -> diff = nullableArrayOfApiBrandAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        return ApiBrandsDiffResponse(
            diff = diff,
        )
    }

    override fun toJson(writer: JsonWriter, value: ApiBrandsDiffResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("diff")
        nullableArrayOfApiBrandAdapter.toJson(writer, value.diff)

        writer.endObject()
    }

    /**
     * 41 is only the builder's starting capacity, and the builder grows to fit the label.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter")
        append('(')
        append("ApiBrandsDiffResponse")
        append(')')
    }
}
