/*
 * Parses a JSON object of categories into categoryWeights during construction. Each category maps
 * subcategory names to numeric weights. Moshi comes from MlDi's component. The outer object is
 * walked with the reader readJson supplies, and a Map<String, Double> adapter decodes each inner
 * object in turn.
 */
package com.qualeren.sdk.ml.internal.mapmodel.model

import com.qualeren.sdk.ml.MochaMlSdkException
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import di.MlDi
import json.readJson
import logging.Logger
import java.io.File

internal class CategorisationMap(
    categorisationMapFile: File
) {

    var categoryWeights: Map<String, Map<String, Double>>? = null
    lateinit var moshi: Moshi

    init {
        MlDi.component?.run {
            moshi = this.moshiProvider.get()
        }
        try {
            // javaObjectType gives the boxed Double, because map values must be objects.
            val dataType = Types.newParameterizedType(
                Map::class.java,
                String::class.java,
                Double::class.javaObjectType
            )
            val adapter: JsonAdapter<Map<String, Double>> = moshi.adapter(dataType)
            categoryWeights = readJson(categorisationMapFile) {
                // LinkedHashMap keeps the file's category order, and a repeated category name
                // overwrites the earlier entry.
                val categoryMap = LinkedHashMap<String, Map<String, Double>>()
                it.beginObject()
                while (it.hasNext()) {
                    val category = it.nextName()
                    // orEmpty stores an empty map when the adapter returns null for a category, so
                    // the category is kept rather than skipped.
                    categoryMap[category] =
                        adapter
                            .fromJson(it)
                            .orEmpty()
                }
                it.endObject()
                categoryMap
            }
        } catch (e: Throwable) {
            // The failure is reported and categoryWeights stays null
            "Couldn't process: ${categorisationMapFile.name}"
                .let { MochaMlSdkException(it, e) }
                .also(Logger::error)
                .also(MlDi.trackError)
        }
    }
}
