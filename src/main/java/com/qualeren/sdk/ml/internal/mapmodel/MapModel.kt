/*
 * Loads a map model's category and subcategory names from a categorisation map JSON file.
 * initialize hands the base ModelLibrary a block that looks for the file under
 * filesDir/mapmodel/<name>, which is the same relative directory MapModelFilesDownloadWorker uses.
 * The block parses the file through CategorisationMap and fills both name arrays before running
 * the caller's callback. Both arrays are lateinit, so reading them before a successful initialize
 * throws.
 */
package com.qualeren.sdk.ml.internal.mapmodel

import com.qualeren.sdk.ml.internal.framework.ModelLibrary
import com.qualeren.sdk.ml.internal.framework.cache.ModelFileCache
import com.qualeren.sdk.ml.internal.mapmodel.framework.MapModelFiles
import com.qualeren.sdk.ml.internal.mapmodel.framework.MapModelFilesLibrary
import com.qualeren.sdk.ml.internal.mapmodel.model.CategorisationMap

class MapModel(
    name: String,
    baseURL: String,
    private val mapModelFramework: MapModelFilesLibrary
) : ModelLibrary(name, baseURL, "versions-98.txt", mapModelFramework) {

    lateinit var categoryNames: Array<String>
    lateinit var subcategoryNames: Array<String>

    override fun initialize(initializeCallback: () -> Boolean): Boolean {
        return super.initialize {
            val modelCache = ModelFileCache(
                mapModelFramework.appContext.filesDir,
                "mapmodel/${modelName}"
            )
            // A missing file gives a null MapModelFiles, and the elvis below turns that into false
            // without running the callback.
            val categoryMapFile = modelCache.getFile("categorisation_map.json")
            val mapModelFiles = when {
                categoryMapFile.exists() -> MapModelFiles(categoryMapFile)
                else -> null
            }
            mapModelFiles?.run {
                val categorisationMap = CategorisationMap(categorisationMapFile)
                val categoryWeights = categorisationMap.categoryWeights
                if (categoryWeights != null) {
                    // Sorting makes index order independent of key order in the JSON, e.g. keys
                    // "b","a" give ["a","b"].
                    categoryNames = categoryWeights.keys.sorted().toTypedArray()
                    // Subcategory names come from the first category only, and an empty map makes
                    // first() throw. If categoryWeights is null, initialisation returns false
                    // without running the callback.
                    subcategoryNames = categoryWeights.values.first().keys.sorted().toTypedArray()
                }
                // A parse failure leaves categoryWeights null, so the result is false and the
                // callback is skipped.
                categoryWeights != null && initializeCallback()
            } ?: false
        }
    }

    override fun deinitialize(deinitializeCallback: () -> Unit): Boolean {
        return super.deinitialize { deinitializeCallback() }
    }
}
