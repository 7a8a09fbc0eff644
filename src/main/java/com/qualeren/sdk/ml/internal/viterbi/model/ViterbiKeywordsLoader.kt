/*
 * Parses a JSON object whose values are string arrays into a map from each key to its list, using
 * the Moshi instance taken from the DI component. Failures are wrapped, logged and reported
 * instead of thrown.
 */
package com.qualeren.sdk.ml.internal.viterbi.model

import com.qualeren.sdk.ml.MochaMlSdkException
import com.qualeren.sdk.ml.internal.di.component.MlCoreComponent
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.io.File
import logging.Logger
import di.MlDi
import json.readJson

internal class ViterbiKeywordsLoader(keywordsFile: File) {

    private lateinit var moshi: Moshi

    lateinit var keywords: Map<String, List<String>>

    init {
        val moshiProvider = MlDi.component
        // Without a component, moshi stays unset, so the adapter lookup below throws and the catch
        // handles it.
        if (moshiProvider != null) {
            moshi = (moshiProvider as MlCoreComponent).moshiProvider.get()
        }

        try {
            val adapter: JsonAdapter<List<String>> = moshi.adapter(
                Types.newParameterizedType(
                    List::class.java, String::class.java
                )
            )
            keywords = keywordsFile.readJson { jsonReader ->
                val result = mutableMapOf<String, List<String>>()
                jsonReader.beginObject()
                while (jsonReader.hasNext()) {
                    val name = jsonReader.nextName()
                    // A JSON null value becomes an empty list, and a repeated key keeps its last
                    // value.
                    val value = adapter.fromJson(jsonReader) ?: emptyList()
                    result.put(name, value)
                }
                jsonReader.endObject()

                result
            }
        } catch (exception: Throwable) {
            val wrapper = MochaMlSdkException("Failed to process: ${keywordsFile.name}", exception)
            Logger.error(wrapper)
            MlDi.trackError(wrapper)
        }
    }
}
