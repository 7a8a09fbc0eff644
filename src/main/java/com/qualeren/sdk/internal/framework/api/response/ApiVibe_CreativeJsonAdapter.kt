/*
 * Converts ApiVibe.Creative objects to and from JSON with Moshi, reading url, type, width and
 * height in any order and skipping unknown keys. width and height are the defaulted parameters,
 * and each one found is recorded as a cleared bit in a mask. Only when both were present is the
 * plain constructor called. Otherwise the defaults constructor is found by reflection once, cached
 * in a volatile field and given the mask, so the class's defaults fill whichever dimension was
 * missing.
 */
package com.qualeren.sdk.internal.framework.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class ApiVibe_CreativeJsonAdapter(moshi: Moshi) : JsonAdapter<ApiVibe.Creative>() {
    /**
     * selectName returns a name's position in this list, which the when branches below use as 0 to
     * 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("url", "type", "width", "height")

    /**
     * Shared by url and type; the int adapter below is likewise shared by width and height.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "url",
    )

    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType, emptySet(), "width",
    )

    @Volatile
    private var constructorRef: Constructor<ApiVibe.Creative>? = null

    override fun fromJson(reader: JsonReader): ApiVibe.Creative {
        // Each cleared bit marks a defaulted parameter that was present in the JSON
        var mask0 = -1
        reader.beginObject()
        var url: String? = null
        var type: String? = null
        var width: Int? = null
        var height: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> url = stringAdapter.fromJson(reader)
                1 -> type = stringAdapter.fromJson(reader)
                2 -> {
                    width = intAdapter.fromJson(reader)
                    // Bits 2 and 3 match the positions of width and height among the constructor
                    // parameters, and an explicit null still clears its bit.
                    mask0 = mask0 and 0xfffffffb.toInt()
                }

                3 -> {
                    height = intAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffff3 is -1 with bits 2 and 3 cleared; JSON with only width leaves 0xfffffffb, with
        // bit 3 still set, so the defaults constructor supplies height.
        return if (mask0 == 0xfffffff3.toInt()) {
            ApiVibe.Creative(
                url, type, width, height,
            )
        } else {
            // Missing defaulted values go through the synthetic defaults constructor
            var localConstructor: Constructor<ApiVibe.Creative>? = constructorRef
            if (localConstructor == null) {
                // The parameter types must match Creative's constructor order, then the int mask
                // and the marker, or the lookup throws NoSuchMethodException.
                localConstructor = ApiVibe.Creative::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    DefaultConstructorMarker::class.java,
                )
                constructorRef = localConstructor
            }
            localConstructor.newInstance(
                url, type, width, height,
                mask0, null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: ApiVibe.Creative?) {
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

    override fun toString(): String {
        return buildString(34) {
            append("GeneratedJsonAdapter(")
            append("ApiVibe.Creative")
            append(')')
        }
    }
}
