package states

import com.qualeren.sdk.ml.MochaMlSdkException
import com.qualeren.sdk.ml.internal.viterbi.data.StateConfiguration
import di.MlDi
import json.readJson
import logging.Logger
import java.io.File

/**
 * Reads the Viterbi model's hidden and observed states from a JSON object.
 */
internal class StateConfigurationLoader(stateConfigurationFile: File) {

    /** The states read, or null when the file could not be read. */
    var stateConfiguration: StateConfiguration? = null

    init {
        // As in the other Viterbi loaders, any failure is logged and tracked, not thrown.
        try {
            val adapter = MlDi.component!!.moshiProvider.get().adapter(StateConfiguration::class.java)
            stateConfiguration = stateConfigurationFile.readJson { adapter.fromJson(it) }
        } catch (exception: Throwable) {
            val wrapper = MochaMlSdkException("Failed to process: ${stateConfigurationFile.name}", exception)
            Logger.error(wrapper)
            MlDi.trackError(wrapper)
        }
    }
}
