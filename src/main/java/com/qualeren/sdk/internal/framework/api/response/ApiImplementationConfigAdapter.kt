/*
 * Converts an ApiImplementationConfig to and from a single flat JSON object. Writing emits every
 * entry of properties as a scalar and then every entry of lists as an array. Reading sends each
 * key to lists when its value starts an array and to properties otherwise. Values that are not
 * strings, numbers or booleans are written as their toString form.
 */
package com.qualeren.sdk.internal.framework.api.response

import ie.FromJson
import ie.JsonAdapter
import ie.JsonReader
import ie.JsonWriter
import ie.ToJson

internal class ApiImplementationConfigAdapter : JsonAdapter<ApiClientConfig.ApiImplementationConfig>() {
    @ToJson
    override fun toJson(
        writer: JsonWriter,
        config: ApiClientConfig.ApiImplementationConfig?,
    ) {
        // Example: a value of 3 is written as the number 3, while a map or list held in properties
        // becomes a quoted string such as "[a, b]", and a null value becomes the string "null"
        // rather than JSON null.
        fun JsonWriter.writeValue(value: Any?) {
            when (value) {
                is String -> value(value)
                is Number -> value(value)
                is Boolean -> value(value)
                // Anything that is not a JSON primitive is written as its string form
                else -> value(value.toString())
            }
        }

        writer.beginObject()
        // With a null config both loops are skipped and the output is an empty object.
        config?.properties?.forEach { (key, value) ->
            writer.name(key)
            writer.writeValue(value)
        }
        config?.lists?.forEach { (key, value) ->
            writer.name(key)
            writer.beginArray()
            value.forEach {
                writer.writeValue(it)
            }
            writer.endArray()
        }
        writer.endObject()
    }

    @FromJson
    override fun fromJson(jsonReader: JsonReader): ApiClientConfig.ApiImplementationConfig? {
        val properties = mutableMapOf<String, Any?>()
        val lists = mutableMapOf<String, List<Any?>>()
        jsonReader.beginObject()
        while (jsonReader.hasNext()) {
            val key = jsonReader.nextName()
            val value = if (jsonReader.peek() == JsonReader.Token.BEGIN_ARRAY) {
                mutableListOf<Any?>().apply {
                    jsonReader.beginArray()
                    while (jsonReader.hasNext()) {
                        this.add(jsonReader.readJsonValue())
                    }
                    jsonReader.endArray()
                }
            } else {
                jsonReader.readJsonValue()
            }
            // Arrays are collected into lists, all other values into properties
            if (value is List<*>) {
                lists[key] = value
            } else {
                properties[key] = value
            }
        }
        jsonReader.endObject()
        return ApiClientConfig.ApiImplementationConfig(
            properties = properties,
            lists = lists,
        )
    }
}
