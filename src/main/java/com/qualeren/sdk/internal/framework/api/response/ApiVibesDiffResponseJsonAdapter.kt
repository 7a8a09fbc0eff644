/*
 * Converts ApiVibesDiffResponse to and from JSON with Moshi, mapping the "delete" and "insert"
 * keys to the deletes and inserts properties. Neither property has a default, so fromJson calls
 * the constructor directly and leaves a missing key's property null. toJson writes both keys in a
 * fixed order.
 */
package com.qualeren.sdk.internal.framework.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ApiVibesDiffResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ApiVibesDiffResponse>() {
    /**
     * A name's position in this list is the index matched by the when branches: 0 for "delete", 1
     * for "insert".
     */
    private val options: JsonReader.Options = JsonReader.Options.of("delete", "insert")

    private val stringArrayAdapter: JsonAdapter<Array<String>?> = moshi.adapter(
        Types.arrayOf(String::class.java), emptySet(), "deletes",
    )

    /**
     * Each array element is handled by the adapter Moshi resolves for ApiVibe.
     */
    private val apiVibeArrayAdapter: JsonAdapter<Array<ApiVibe>?> = moshi.adapter(
        Types.arrayOf(ApiVibe::class.java), emptySet(), "inserts",
    )

    override fun fromJson(reader: JsonReader): ApiVibesDiffResponse {
        reader.beginObject()
        var deletes: Array<String>? = null
        var inserts: Array<ApiVibe>? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> deletes = this.stringArrayAdapter.fromJson(reader)
                1 -> inserts = this.apiVibeArrayAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return ApiVibesDiffResponse(
            deletes, inserts,
        )
    }

    override fun toJson(writer: JsonWriter, value: ApiVibesDiffResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("delete")
        this.stringArrayAdapter.toJson(writer, value.deletes)
        writer.name("insert")
        this.apiVibeArrayAdapter.toJson(writer, value.inserts)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(34) {
            append("GeneratedJsonAdapter(")
            append("ApiVibesDiffResponse")
            append(')')
        }
    }
}
