/*
 * Sets up a TensorFlow Lite model, along with its category and topic metadata, from files under
 * filesDir/tensorflow/<name>, and releases them again. initialize hands the base ModelLibrary a
 * block that needs categories.json, topics.json and <name>.tflite to all exist. It builds
 * CategoryModel, TensorFlowModel and TopicsModel from those files, then runs the caller's
 * callback. deinitialize closes the interpreter, clears all three fields and then runs the
 * caller's callback.
 */
package com.qualeren.sdk.ml.internal.tfmodel

import com.qualeren.sdk.ml.internal.framework.ModelLibrary
import com.qualeren.sdk.ml.internal.framework.cache.ModelFileCache
import com.qualeren.sdk.ml.internal.tfmodel.framework.TensorFlowFiles
import com.qualeren.sdk.ml.internal.tfmodel.framework.TensorFlowModelCache
import com.qualeren.sdk.ml.internal.tfmodel.model.CategoryModel
import com.qualeren.sdk.ml.internal.tfmodel.model.TensorFlowModel
import com.qualeren.sdk.ml.internal.tfmodel.model.TopicsModel

class TfModel(
    name: String,
    baseURL: String,
    versionsFile: String,
    private val tfFramework: TensorFlowModelCache
) : ModelLibrary(name, baseURL, versionsFile, tfFramework) {

    var tfLiteModel: TensorFlowModel? = null
    var categoriesModel: CategoryModel? = null
    var topicsModel: TopicsModel? = null

    override fun initialize(initializeCallback: () -> Boolean): Boolean {
        return super.initialize {
            val modelCache = ModelFileCache(
                tfFramework.context.filesDir,
                "tensorflow/${modelName}"
            )
            val categoriesFile = modelCache.getFile("categories.json")
            val topicsFile = modelCache.getFile("topics.json")
            val tensorFlowFile = modelCache.getFile("$modelName.tflite")
            val tensorFlowFiles = when {
                categoriesFile.exists()
                    && topicsFile.exists()
                    && tensorFlowFile.exists() ->
                    TensorFlowFiles(categoriesFile, topicsFile, tensorFlowFile)

                else -> null
            }
            tensorFlowFiles?.run {
                val categoryModel = CategoryModel(categoriesFile)
                // The second argument is the category count, or 0 when categoriesById is null;
                // e.g. a file with 12 categories passes 12.
                val tfModel = TensorFlowModel(tensorFlowFile, categoryModel.categoriesById?.values?.size ?: 0)
                tfLiteModel = tfModel
                categoriesModel = categoryModel
                topicsModel = TopicsModel(topicsFile)
            }
            // Once all three files exist, the callback always runs. Only a missing file makes the
            // result false without calling it.
            val modelInitSuccess = tensorFlowFiles != null && initializeCallback.invoke()
            modelInitSuccess
        }
    }

    override fun deinitialize(deinitializeCallback: () -> Unit) = super.deinitialize {
        // runCatching guards only reading the interpreter. A failure there skips close, but the
        // fields below are still cleared.
        runCatching { tfLiteModel?.interpreter }.getOrNull()?.close()
        tfLiteModel = null
        topicsModel = null
        categoriesModel = null
        deinitializeCallback.invoke()
    }
}
