/*
 * Reads and writes ApiKeyboardTheme as a JSON object through Moshi's streaming API. fromJson walks
 * the object once, matching each name against the options table and routing the value to one of
 * three shared delegate adapters for String, Int and Long; unknown names are skipped. toJson
 * writes all eleven keys in a fixed order under the same JSON names, so its output reads back into
 * the same field values.
 */
package com.qualeren.sdk.internal.framework.api.response

import ie.JsonAdapter
import ie.JsonReader
import ie.JsonWriter
import ie.Moshi

internal class ApiKeyboardThemeJsonAdapter(moshi: Moshi) : JsonAdapter<ApiKeyboardTheme>() {
    /**
     * Position in this list is the index selectName returns, so it must stay in step with the when
     * branches below: for example "created_at" is index 2 and goes through longAdapter.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "uid",
        "sorted_order",
        "created_at",
        "name",
        "iconImageUrl",
        "previewImageUrl",
        "borderedPreviewImageUrl",
        "themeUrl",
        "version",
        "checksum",
        "diffOperation"
    )

    /**
     * A single String adapter serves all nine string fields; the last argument only labels the
     * field in Moshi's error messages.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "uid"
    )

    /**
     * javaObjectType gives the boxed Integer type, so a JSON null can come back as null instead of
     * being read as a primitive.
     */
    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "sortedOrder"
    )

    private val longAdapter: JsonAdapter<Long?> = moshi.adapter(
        Long::class.javaObjectType,
        emptySet(),
        "createdAt"
    )

    override fun toString(): String = "GeneratedJsonAdapter(ApiKeyboardTheme)"

    override fun fromJson(reader: JsonReader): ApiKeyboardTheme {
        var uid: String? = null
        var sortedOrder: Int? = null
        var createdAt: Long? = null
        var name: String? = null
        var iconImageUrl: String? = null
        var previewImageUrl: String? = null
        var borderedPreviewImageUrl: String? = null
        var themeUrl: String? = null
        var version: String? = null
        var checksum: String? = null
        var diffOperation: String? = null

        reader.beginObject()
        // If a name repeats, the later value overwrites the earlier one.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Both the name and its value are consumed so the reader stays positioned at
                    // the next name.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> uid = stringAdapter.fromJson(reader)
                1 -> sortedOrder = integerAdapter.fromJson(reader)
                2 -> createdAt = longAdapter.fromJson(reader)
                3 -> name = stringAdapter.fromJson(reader)
                4 -> iconImageUrl = stringAdapter.fromJson(reader)
                5 -> previewImageUrl = stringAdapter.fromJson(reader)
                6 -> borderedPreviewImageUrl = stringAdapter.fromJson(reader)
                7 -> themeUrl = stringAdapter.fromJson(reader)
                8 -> version = stringAdapter.fromJson(reader)
                9 -> checksum = stringAdapter.fromJson(reader)
                10 -> diffOperation = stringAdapter.fromJson(reader)
            }
        }
        reader.endObject()

        // Nothing is validated here; absent keys stay null and are checked later by
        // ApiKeyboardTheme.toKeyboardTheme.
        return ApiKeyboardTheme(
            uid = uid,
            sortedOrder = sortedOrder,
            createdAt = createdAt,
            name = name,
            iconImageUrl = iconImageUrl,
            previewImageUrl = previewImageUrl,
            borderedPreviewImageUrl = borderedPreviewImageUrl,
            themeUrl = themeUrl,
            version = version,
            checksum = checksum,
            diffOperation = diffOperation,
        )
    }

    override fun toJson(writer: JsonWriter, value: ApiKeyboardTheme?) {
        // A null theme is rejected rather than written as JSON null.
        val requireNotNullValue = value
            ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("uid")
        stringAdapter.toJson(writer, requireNotNullValue.uid)
        writer.name("sorted_order")
        integerAdapter.toJson(writer, requireNotNullValue.sortedOrder)
        writer.name("created_at")
        longAdapter.toJson(writer, requireNotNullValue.createdAt)
        writer.name("name")
        stringAdapter.toJson(writer, requireNotNullValue.name)
        writer.name("iconImageUrl")
        stringAdapter.toJson(writer, requireNotNullValue.iconImageUrl)
        writer.name("previewImageUrl")
        stringAdapter.toJson(writer, requireNotNullValue.previewImageUrl)
        writer.name("borderedPreviewImageUrl")
        stringAdapter.toJson(writer, requireNotNullValue.borderedPreviewImageUrl)
        writer.name("themeUrl")
        stringAdapter.toJson(writer, requireNotNullValue.themeUrl)
        writer.name("version")
        stringAdapter.toJson(writer, requireNotNullValue.version)
        writer.name("checksum")
        stringAdapter.toJson(writer, requireNotNullValue.checksum)
        writer.name("diffOperation")
        stringAdapter.toJson(writer, requireNotNullValue.diffOperation)
        writer.endObject()
    }
}
