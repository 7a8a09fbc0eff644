/*
 * Turns WorkManager input Data into URL-encoded string parameters and leaves out bookkeeping keys.
 */
package com.qualeren.sdk.events.internal.track

import android.net.Uri
import androidx.work.Data

internal class WorkDataParamsMapper : (Data) -> Map<String, String> {

    override fun invoke(data: Data): Map<String, String> {
        val dataMap: Map<String, Any> = data.keyValueMap

        // Keys are filtered before encoding, so ignoredKeys must hold the raw names; non-string
        // values are turned into text with toString before Uri.encode.
        return dataMap
            .filterKeys { it !in ignoredKeys }
            .mapKeys { (key, _) ->
                Uri.encode(key)
            }.mapValues { (_, value) ->
                Uri.encode(value.toString())
            }
    }

    private companion object {

        @Deprecated("This is temporary.")
        val ignoredKeys = listOf(
            "androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME",
            "max-retries",
            "@id"
        )
    }
}
