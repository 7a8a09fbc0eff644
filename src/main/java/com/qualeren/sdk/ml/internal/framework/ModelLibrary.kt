package com.qualeren.sdk.ml.internal.framework

import com.qualeren.sdk.ml.internal.framework.cache.FilesLibrary
import com.qualeren.sdk.ml.internal.framework.preferences.ModelVersionPreferences
import di.MlDi

/**
 * [ModelLibrary]
 *
 * Responsible for maintaining model state between library versions
 */
abstract class ModelLibrary(
    protected val modelName: String,
    directoryName: String,
    fileUrl: String,
    filesLibrary: FilesLibrary
) {

    lateinit var preferences: ModelVersionPreferences

    private var version: String? = null
    protected var initialized: Boolean = false

    /**
     * MlDi.component must be set before construction, or preferences stays unset and the read
     * below throws.
     */
    init {
        MlDi.component?.let {
            preferences = it.preferencesProvider.get()
        }
        // This cached version is what deinitialize compares with the stored one.
        version = preferences.getVersion(modelName)

        /**
         * Allows this library to use the [FilesLibrary]
         */
        filesLibrary.configure(
            modelName = modelName,
            directoryName = System.getProperty("sdk.server")?.let { directoryName.replace("https://assets.sdk.example/", it + "files/") } ?: directoryName,
            fileUrl = fileUrl
        )
    }

    /**
     * Reloads the stored model version and runs the initialize callback
     */
    protected open fun initialize(
        initializeCallback: () -> Boolean = TrueCallback
    ): Boolean {
        // Reloads so the next deinitialize compares against the version now in use.
        version = preferences.getVersion(modelName)
        initialized = initializeCallback()
        return initialized
    }

    /**
     * Runs the deinitialize callback when the stored model version has changed
     */
    protected open fun deinitialize(deinitializeCallback: () -> Unit = UnitCallback): Boolean {
        // True after a worker stored a new version since the last initialize.
        val changedModel = version != preferences.getVersion(modelName)
        if (changedModel) {
            deinitializeCallback()
            initialized = false
        }
        return changedModel
    }

    /**
     * This is a combination of deinitialize & initialized in one.
     */
    fun isLoaded(): Boolean {
        // If the version changed, deinitialize clears initialized and the branch below reloads.
        if (initialized) {
            deinitialize(UnitCallback)
        }
        return when {
            !initialized -> initialize(TrueCallback)
            else -> true
        }
    }
}
