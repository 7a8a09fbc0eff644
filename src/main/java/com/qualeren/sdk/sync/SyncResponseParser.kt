package com.qualeren.sdk.sync

import com.squareup.moshi.JsonReader
import ie.Moshi

/**
 * Reads one diff page of the object store: `{"current_hash": .., "insert": [..], "update": [..],
 * "delete": ["uid", ..]}` (the keys of the *DiffResponse models), items in the shape of [itemClass].
 */
internal class SyncResponseParser<T>(moshi: Moshi, itemClass: Class<T>) {

    private val adapter = moshi.real.adapter(itemClass)

    fun parse(reader: JsonReader): ParsedSyncResponse {
        var currentHash: String? = null
        var inserts: List<T>? = null
        var updates: List<T>? = null
        var deletedKeys: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.nextName()) {
                "current_hash" -> currentHash = reader.nextString()
                "insert" -> inserts = readItems(reader)
                "update" -> updates = readItems(reader)
                "delete" -> {
                    val keys = ArrayList<String>()
                    reader.beginArray()
                    while (reader.hasNext()) keys.add(reader.nextString())
                    reader.endArray()
                    deletedKeys = keys
                }
                else -> reader.skipValue()
            }
        }
        reader.endObject()
        return ParsedSyncResponse(inserts, updates, deletedKeys, currentHash)
    }

    private fun readItems(reader: JsonReader): List<T> {
        val items = ArrayList<T>()
        reader.beginArray()
        while (reader.hasNext()) {
            adapter.fromJson(reader)?.let(items::add)
        }
        reader.endArray()
        return items
    }

    /** Null lists were absent from the page; currentHash is the ref the page brings the data to. */
    class ParsedSyncResponse(
        @JvmField val inserts: List<*>?,
        @JvmField val updates: List<*>?,
        @JvmField val deletedKeys: List<String>?,
        @JvmField val currentHash: String?,
    )
}
