/*
 * Reads and writes the Condition hierarchy polymorphically with Moshi. fromJson looks ahead
 * through a peeked copy of the reader to find the object's first key. It then hands the untouched
 * reader to the matching subtype's adapter, which consumes the whole object. An unknown key yields
 * null after its value is skipped. toJson picks the subtype adapter by the runtime class of the
 * value.
 */
package com.qualeren.sdk.internal.framework.api.response

import com.qualeren.sdk.internal.framework.triggers.Condition
import com.qualeren.sdk.internal.framework.triggers.ConditionAnd
import com.qualeren.sdk.internal.framework.triggers.ConditionContext
import com.qualeren.sdk.internal.framework.triggers.ConditionLocation
import com.qualeren.sdk.internal.framework.triggers.ConditionMinAndroidVersion
import com.qualeren.sdk.internal.framework.triggers.ConditionNetwork
import com.qualeren.sdk.internal.framework.triggers.ConditionOr
import com.qualeren.sdk.internal.framework.triggers.ConditionRequiredPackages
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class ConditionJsonAdapter(moshi: Moshi) : JsonAdapter<Condition?>() {

    /**
     * The subtype adapters are fetched from Moshi once per instance and reused for every call.
     */
    private val andAdapter = moshi.adapter(ConditionAnd::class.java)
    private val orAdapter = moshi.adapter(ConditionOr::class.java)
    private val contextAdapter = moshi.adapter(ConditionContext::class.java)
    private val locationAdapter = moshi.adapter(ConditionLocation::class.java)
    private val networkAdapter = moshi.adapter(ConditionNetwork::class.java)
    private val minAndroidVersionAdapter = moshi.adapter(ConditionMinAndroidVersion::class.java)
    private val requiredPackagesAdapter = moshi.adapter(ConditionRequiredPackages::class.java)

    override fun fromJson(reader: JsonReader): Condition? {
        // The first key of the object selects the concrete condition type
        val peekJson = reader.peekJson()
        peekJson.beginObject()
        val key = peekJson.nextName()

        // Only the first key is inspected: an object like {"and": ..., "or": ...} is decoded
        // entirely by the and adapter.
        return when (key) {
            "and" -> andAdapter.fromJson(reader)
            "or" -> orAdapter.fromJson(reader)
            "context" -> contextAdapter.fromJson(reader)
            "location" -> locationAdapter.fromJson(reader)
            "network_connection" -> networkAdapter.fromJson(reader)
            "min_android_version" -> minAndroidVersionAdapter.fromJson(reader)
            "required_packages" -> requiredPackagesAdapter.fromJson(reader)
            else -> {
                // Skipping on reader, not the peeked copy, consumes the whole object so the next
                // value can be read.
                reader.skipValue()
                null // Return null if the key is unknown
            }
        }
    }

    override fun toJson(writer: JsonWriter, value: Condition?) {
        when (value) {
            is ConditionAnd -> andAdapter.toJson(writer, value)
            is ConditionOr -> orAdapter.toJson(writer, value)
            is ConditionContext -> contextAdapter.toJson(writer, value)
            is ConditionLocation -> locationAdapter.toJson(writer, value)
            is ConditionNetwork -> networkAdapter.toJson(writer, value)
            is ConditionMinAndroidVersion -> minAndroidVersionAdapter.toJson(writer, value)
            is ConditionRequiredPackages -> requiredPackagesAdapter.toJson(writer, value)
            else -> {} // Null and unknown types write nothing
        }
    }

    companion object
}
