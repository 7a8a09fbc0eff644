/*
 * Converts ApiVibe objects to and from JSON objects with Moshi. Each field is delegated to a value
 * adapter that is fetched from Moshi once, at construction. fromJson reads keys in any order and
 * skips unknown ones. It records in a bitmask whether "featured", the only parameter it treats as
 * defaulted, was present. If it was, the public constructor is called directly; if not, the Kotlin
 * defaults constructor is found by reflection once, cached in a volatile field and called with the
 * mask so ApiVibe's own default fills "featured".
 */
package com.qualeren.sdk.internal.framework.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class ApiVibeJsonAdapter(moshi: Moshi) : JsonAdapter<ApiVibe>() {
    /**
     * The order of these names is the contract with fromJson: selectName returns a name's
     * position, so index 0 is "uid" and index 10 is "diffOperation", and inserting or reordering a
     * name means renumbering the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "uid", "type", "created_at", "name", "thumbnail",
        "rank", "creatives", "keywords", "featured", "categories", "diffOperation",
    )

    /**
     * One nullable String adapter serves uid, type, name, thumbnail and diffOperation.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "uid",
    )

    private val longAdapter: JsonAdapter<Long?> = moshi.adapter(
        Long::class.javaObjectType, emptySet(), "createdAt",
    )

    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType, emptySet(), "rank",
    )

    /**
     * Built as a MutableList parameterized type, which is java.util.List at runtime and so matches
     * the MutableList parameter used in the constructor lookup below.
     */
    private val creativesAdapter: JsonAdapter<List<ApiVibe.Creative>?> = moshi.adapter(
        Types.newParameterizedType(
            MutableList::class.java,
            ApiVibe.Creative::class.java,
        ), emptySet(), "creatives",
    )

    /**
     * Shared by keywords and categories.
     */
    private val stringArrayAdapter: JsonAdapter<Array<String>?> = moshi.adapter(
        Types.arrayOf(String::class.java), emptySet(), "keywords",
    )

    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType, emptySet(), "featured",
    )

    /**
     * Concurrent first calls may each do the reflective lookup; volatile makes a stored
     * constructor visible to other threads, and any of the equal results may be kept.
     */
    @Volatile
    private var constructorRef: Constructor<ApiVibe>? = null

    override fun fromJson(reader: JsonReader): ApiVibe {
        // Each cleared bit marks a defaulted parameter that was present in the JSON
        var mask0 = -1
        reader.beginObject()
        var uid: String? = null
        var type: String? = null
        var createdAt: Long? = null
        var name: String? = null
        var thumbnail: String? = null
        var rank: Int? = null
        var creatives: List<ApiVibe.Creative>? = null
        var keywords: Array<String>? = null
        var featured: Boolean? = null
        var categories: Array<String>? = null
        var diffOperation: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // A key absent from the JSON leaves its variable null, and an explicit null value
                // gives the same result, so for these ten parameters absence and null cannot be
                // told apart.
                0 -> uid = this.stringAdapter.fromJson(reader)
                1 -> type = this.stringAdapter.fromJson(reader)
                2 -> createdAt = this.longAdapter.fromJson(reader)
                3 -> name = this.stringAdapter.fromJson(reader)
                4 -> thumbnail = this.stringAdapter.fromJson(reader)
                5 -> rank = this.intAdapter.fromJson(reader)
                6 -> creatives = this.creativesAdapter.fromJson(reader)
                7 -> keywords = this.stringArrayAdapter.fromJson(reader)
                8 -> {
                    featured = this.booleanAdapter.fromJson(reader)
                    // Bit 8 matches featured's parameter position; it is cleared even when the
                    // value is null, so an explicit null replaces the default instead of falling
                    // back to it.
                    mask0 = mask0 and 0x100.inv()
                }

                9 -> categories = this.stringArrayAdapter.fromJson(reader)
                10 -> diffOperation = this.stringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Example: with "featured" present, -1 with bit 8 cleared is 0xfffffeff and the plain
        // constructor runs; with it absent the mask stays -1, so the defaults branch runs.
        return if (mask0 == 0xfffffeff.toInt()) {
            ApiVibe(
                uid, type, createdAt, name, thumbnail,
                rank, creatives, keywords, featured, categories, diffOperation,
            )
        } else {
            // Missing defaulted values go through the synthetic defaults constructor
            var localConstructor: Constructor<ApiVibe>? = this.constructorRef
            if (localConstructor == null) {
                // The parameter types must list ApiVibe's constructor parameters exactly in order,
                // then the int mask and the marker, or the lookup throws NoSuchMethodException.
                localConstructor = ApiVibe::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, Long::class.javaObjectType, String::class.java, String::class.java,
                    Int::class.javaObjectType, MutableList::class.java, Array<String>::class.java, Boolean::class.javaObjectType,
                    Array<String>::class.java, String::class.java, Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java,
                )
                this.constructorRef = localConstructor
            }
            // The trailing null fills the DefaultConstructorMarker slot.
            localConstructor.newInstance(
                uid, type, createdAt, name, thumbnail,
                rank, creatives, keywords, featured, categories,
                diffOperation, mask0, null,
            )
        }
    }

    /**
     * Key names mirror the options list used for reading, so output read back by fromJson fills
     * the same fields.
     */
    override fun toJson(writer: JsonWriter, value: ApiVibe?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("uid")
        this.stringAdapter.toJson(writer, value.uid)
        writer.name("type")
        this.stringAdapter.toJson(writer, value.type)
        writer.name("created_at")
        this.longAdapter.toJson(writer, value.createdAt)
        writer.name("name")
        this.stringAdapter.toJson(writer, value.name)
        writer.name("thumbnail")
        this.stringAdapter.toJson(writer, value.thumbnail)
        writer.name("rank")
        this.intAdapter.toJson(writer, value.rank)
        writer.name("creatives")
        this.creativesAdapter.toJson(writer, value.creatives)
        writer.name("keywords")
        this.stringArrayAdapter.toJson(writer, value.keywords)
        writer.name("featured")
        this.booleanAdapter.toJson(writer, value.featured)
        writer.name("categories")
        this.stringArrayAdapter.toJson(writer, value.categories)
        writer.name("diffOperation")
        this.stringAdapter.toJson(writer, value.diffOperation)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(28) {
            append("GeneratedJsonAdapter(")
            append("ApiVibe")
            append(')')
        }
    }
}
