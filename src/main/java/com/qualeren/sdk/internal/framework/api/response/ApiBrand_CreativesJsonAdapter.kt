/*
 * Converts a brand's nested creatives object to and from ApiBrand.Creatives, with every field
 * optional. fromJson matches the four keys by their index in options, leaves absent or null keys
 * as null, and skips unknown keys. toJson writes the same four keys back in that order.
 */
package com.qualeren.sdk.internal.framework.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class ApiBrand_CreativesJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ApiBrand.Creatives>() {

    /**
     * Index order must match the branches in fromJson. logosqr fills logoSquare and favicon fills
     * favIcon.
     */
    private val options = JsonReader.Options.of(
        "favicon",
        "logo",
        "logosqr",
        "icons",
    )

    /**
     * Shared by all three string fields, not only favIcon.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "favIcon"
    )

    private val nullableArrayOfStringAdapter: JsonAdapter<Array<String>?> = moshi.adapter(
        Types.arrayOf(String::class.java),
        emptySet(), "icons"
    )

    /**
     * For example, {"logo":"x","extra":1} yields logo x and null for the other fields, and the
     * extra key is skipped. If a key repeats, the later value wins.
     */
    override fun fromJson(reader: JsonReader): ApiBrand.Creatives {
        reader.beginObject()

        var favIcon: String? = null
        var logo: String? = null
        var logoSquare: String? = null
        var icons: Array<String>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> favIcon = nullableStringAdapter.fromJson(reader)
                1 -> logo = nullableStringAdapter.fromJson(reader)
                2 -> logoSquare = nullableStringAdapter.fromJson(reader)
                3 -> icons = nullableArrayOfStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName leaves an unmatched name unread, so both the name and its whole
                    // value are skipped.
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        return ApiBrand.Creatives(
            favIcon = favIcon,
            logo = logo,
            logoSquare = logoSquare,
            icons = icons,
        )
    }

    /**
     * Throws on a null Creatives. Null fields are handed to the nullable delegates, which can
     * write them.
     */
    override fun toJson(writer: JsonWriter, value: ApiBrand.Creatives?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("favicon")
        nullableStringAdapter.toJson(writer, value.favIcon)

        writer.name("logo")
        nullableStringAdapter.toJson(writer, value.logo)

        writer.name("logosqr")
        nullableStringAdapter.toJson(writer, value.logoSquare)

        writer.name("icons")
        nullableArrayOfStringAdapter.toJson(writer, value.icons)

        writer.endObject()
    }

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter")
        append('(')
        append("ApiBrand.Creatives")
        append(')')
    }
}
