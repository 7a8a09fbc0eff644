/*
 * Reads and writes ApiBrandScore while keeping the class's constructor defaults for keys the JSON
 * leaves out. fromJson records each key it sees by clearing one bit of a mask. When all six keys
 * are seen it calls the primary constructor; otherwise it calls Kotlin's defaults constructor
 * through reflection, passing the mask so missing values get their declared defaults. That
 * constructor is looked up once and cached in constructorRef.
 */
package com.qualeren.sdk.internal.framework.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class ApiBrandScoreJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ApiBrandScore>() {

    /**
     * A key's position in this list is both its when branch index and its mask bit: title is bit 0
     * (value 1) and keywords is bit 5 (value 32).
     */
    private val options = JsonReader.Options.of(
        "title",
        "description",
        "root_domain",
        "search_terms",
        "hashtags",
        "keywords",
    )

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(
        Double::class.java,
        emptySet(),
        "title"
    )

    @Volatile
    private var constructorRef: Constructor<ApiBrandScore>? = null

    override fun fromJson(reader: JsonReader): ApiBrandScore {
        reader.beginObject()
        // 0.0 is only a placeholder, because the defaults constructor ignores the argument for any
        // parameter whose mask bit is still set.
        var title: Double? = 0.0
        var description: Double? = 0.0
        var rootDomain: Double? = 0.0
        var searchTerms: Double? = 0.0
        var hashtags: Double? = 0.0
        var keywords: Double? = 0.0
        // -1 has every bit set, meaning every property is still missing, and each key read clears
        // its own bit.
        var mask0 = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for a key fails the read rather than falling back to
                    // the default, since only an absent key leaves its bit set.
                    title = doubleAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("title", "title", reader)
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    description = doubleAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("description", "description", reader)
                    mask0 = mask0 and 2.inv()
                }

                2 -> {
                    rootDomain = doubleAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("rootDomain", "root_domain", reader)
                    mask0 = mask0 and 4.inv()
                }

                3 -> {
                    searchTerms = doubleAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("searchTerms", "search_terms", reader)
                    mask0 = mask0 and 8.inv()
                }

                4 -> {
                    hashtags = doubleAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("hashtags", "hashtags", reader)
                    mask0 = mask0 and 16.inv()
                }

                5 -> {
                    keywords = doubleAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("keywords", "keywords", reader)
                    mask0 = mask0 and 32.inv()
                }


                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // All six properties present: call the primary constructor, otherwise the defaults one.
        return if (mask0 == 0xffffffc0.toInt()) {
            // 0xffffffc0 is -1 with the low six bits cleared, meaning every key was seen. The !!
            // operators hold because each branch that clears a bit also stores a non-null value.
            ApiBrandScore(
                title = title!!,
                description = description!!,
                rootDomain = rootDomain!!,
                searchTerms = searchTerms!!,
                hashtags = hashtags!!,
                keywords = keywords!!,
            )
        } else {
            // The defaults constructor takes the six doubles, the mask as an Int, and a marker
            // parameter, which is passed null.
            val localConstructor = constructorRef
                ?: ApiBrandScore::class.java.getDeclaredConstructor(
                    Double::class.javaPrimitiveType,
                    Double::class.javaPrimitiveType,
                    Double::class.javaPrimitiveType,
                    Double::class.javaPrimitiveType,
                    Double::class.javaPrimitiveType,
                    Double::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                )
                    .also { constructorRef = it }
            // For example, {"title":2.0} clears only bit 0, giving mask0 = -2. title becomes 2.0
            // and the other five take 1.0, 15.0, 5.0, 1.0 and 1.0.
            localConstructor.newInstance(
                title,
                description,
                rootDomain,
                searchTerms,
                hashtags,
                keywords,
                mask0,
                null,
            )
        }
    }

    /**
     * Writes every property, defaults included, under the same JSON names fromJson reads. It
     * throws on a null value unless the adapter is wrapped with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: ApiBrandScore?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("title")
        doubleAdapter.toJson(writer, value.title)

        writer.name("description")
        doubleAdapter.toJson(writer, value.description)

        writer.name("root_domain")
        doubleAdapter.toJson(writer, value.rootDomain)

        writer.name("search_terms")
        doubleAdapter.toJson(writer, value.searchTerms)

        writer.name("hashtags")
        doubleAdapter.toJson(writer, value.hashtags)

        writer.name("keywords")
        doubleAdapter.toJson(writer, value.keywords)

        writer.endObject()
    }

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter")
        append('(')
        append("ApiBrandScore")
        append(')')
    }
}
