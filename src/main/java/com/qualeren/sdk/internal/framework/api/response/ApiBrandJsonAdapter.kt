/*
 * Converts between JSON objects and ApiBrand, reading keys in any order and writing all eighteen
 * in one fixed order. fromJson walks the object once, matches each key to its position in options,
 * and hands the value to one of five delegate adapters fetched from moshi at construction. A
 * missing key leaves its property null and an unknown key is skipped, so a key's absence never
 * fails a read. toJson writes the same key list, so the names in options and the names written
 * must stay in step.
 */
package com.qualeren.sdk.internal.framework.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class ApiBrandJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ApiBrand>() {

    /**
     * Order matters here: selectName returns a key's position in this list, and each branch in
     * fromJson is keyed by that number. Inserting a key shifts every index after it.
     */
    private val options = JsonReader.Options.of(
        "uid",
        "type",
        "title",
        "shortName",
        "link",
        "offerLabel",
        "description",
        "creatives",
        "rank",
        "site",
        "rootDomain",
        "search_terms",
        "hashtags",
        "keywords",
        "searchUrl",
        "recommendable",
        "categories",
        "diffOperation",
    )

    /**
     * This one adapter serves every String property, not only uid, and a JSON null reads as a
     * Kotlin null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "uid")

    private val nullableCreativesAdapter: JsonAdapter<ApiBrand.Creatives?> = moshi.adapter(
        ApiBrand.Creatives::class.java,
        emptySet(),
        "creatives"
    )

    /**
     * The boxed Integer class is requested so that a JSON null yields null rather than failing the
     * way a primitive int would.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "rank"
    )

    /**
     * This adapter is shared by search_terms, hashtags, keywords and categories, and reads a JSON
     * array of strings into a Kotlin Array.
     */
    private val nullableArrayOfStringAdapter: JsonAdapter<Array<String>?> = moshi.adapter(
        Types.arrayOf(String::class.java),
        emptySet(), "searchTerms"
    )

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(),
        "recommendable",
    )

    /**
     * Every local starts as null and only the keys present overwrite it, so a missing key and an
     * explicit null give the same result. If a key appears twice, the later value wins. For
     * example, {"uid":"a","rank":3} yields uid a, rank 3 and null everywhere else.
     */
    override fun fromJson(reader: JsonReader): ApiBrand {
        reader.beginObject()
        var uid: String? = null
        var type: String? = null
        var title: String? = null
        var shortName: String? = null
        var link: String? = null
        var offerLabel: String? = null
        var description: String? = null
        var creatives: ApiBrand.Creatives? = null
        var rank: Int? = null
        var site: String? = null
        var rootDomain: String? = null
        var searchTerms: Array<String>? = null
        var hashtags: Array<String>? = null
        var keywords: Array<String>? = null
        var searchUrl: String? = null
        var recommendable: Boolean? = null
        var categories: Array<String>? = null
        var diffOperation: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> uid = nullableStringAdapter.fromJson(reader)

                1 -> type = nullableStringAdapter.fromJson(reader)

                2 -> title = nullableStringAdapter.fromJson(reader)

                3 -> shortName = nullableStringAdapter.fromJson(reader)

                4 -> link = nullableStringAdapter.fromJson(reader)

                5 -> offerLabel = nullableStringAdapter.fromJson(reader)

                6 -> description = nullableStringAdapter.fromJson(reader)

                7 -> creatives = nullableCreativesAdapter.fromJson(reader)

                8 -> rank = nullableIntAdapter.fromJson(reader)

                9 -> site = nullableStringAdapter.fromJson(reader)

                10 -> rootDomain = nullableStringAdapter.fromJson(reader)

                11 -> searchTerms = nullableArrayOfStringAdapter.fromJson(reader)

                12 -> hashtags = nullableArrayOfStringAdapter.fromJson(reader)

                13 -> keywords = nullableArrayOfStringAdapter.fromJson(reader)

                14 -> searchUrl = nullableStringAdapter.fromJson(reader)

                15 -> recommendable = nullableBooleanAdapter.fromJson(reader)

                16 -> categories = nullableArrayOfStringAdapter.fromJson(reader)

                17 -> diffOperation = nullableStringAdapter.fromJson(reader)


                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // When selectName returns -1 it consumes nothing, so the name must be skipped
                    // first and then its value, including any nested object or array.
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        return ApiBrand(
            uid = uid,
            type = type,
            title = title,
            shortName = shortName,
            link = link,
            offerLabel = offerLabel,
            description = description,
            creatives = creatives,
            rank = rank,
            site = site,
            rootDomain = rootDomain,
            searchTerms = searchTerms,
            hashtags = hashtags,
            keywords = keywords,
            searchUrl = searchUrl,
            recommendable = recommendable,
            categories = categories,
            diffOperation = diffOperation,
        )
    }

    /**
     * Writes all eighteen keys under the same names fromJson accepts, so the output can be read
     * back. Whether a null property appears as null or is dropped depends on the writer's
     * serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: ApiBrand?) {
        // The adapter itself rejects a null ApiBrand, and callers that need null support must wrap
        // it with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("uid")
        nullableStringAdapter.toJson(writer, value.uid)

        writer.name("type")
        nullableStringAdapter.toJson(writer, value.type)

        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)

        writer.name("shortName")
        nullableStringAdapter.toJson(writer, value.shortName)

        writer.name("link")
        nullableStringAdapter.toJson(writer, value.link)

        writer.name("offerLabel")
        nullableStringAdapter.toJson(writer, value.offerLabel)

        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)

        writer.name("creatives")
        nullableCreativesAdapter.toJson(writer, value.creatives)

        writer.name("rank")
        nullableIntAdapter.toJson(writer, value.rank)

        writer.name("site")
        nullableStringAdapter.toJson(writer, value.site)

        writer.name("rootDomain")
        nullableStringAdapter.toJson(writer, value.rootDomain)

        writer.name("search_terms")
        nullableArrayOfStringAdapter.toJson(writer, value.searchTerms)

        writer.name("hashtags")
        nullableArrayOfStringAdapter.toJson(writer, value.hashtags)

        writer.name("keywords")
        nullableArrayOfStringAdapter.toJson(writer, value.keywords)

        writer.name("searchUrl")
        nullableStringAdapter.toJson(writer, value.searchUrl)

        writer.name("recommendable")
        nullableBooleanAdapter.toJson(writer, value.recommendable)

        writer.name("categories")
        nullableArrayOfStringAdapter.toJson(writer, value.categories)

        writer.name("diffOperation")
        nullableStringAdapter.toJson(writer, value.diffOperation)

        writer.endObject()
    }

    /**
     * Returns a fixed label naming the adapted type. The value 31 is only the builder's starting
     * capacity.
     */
    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter")
        append('(')
        append("ApiBrand")
        append(')')
    }
}
