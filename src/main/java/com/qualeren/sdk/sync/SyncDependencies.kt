/*
 * Holds the preference store and the client config repository, and its companion init calls
 * Durations.of(1L) once, on first class initialization.
 */
package com.qualeren.sdk.sync

import com.qualeren.sdk.internal.framework.data.ClientConfigRepository
import com.qualeren.sdk.internal.framework.data.PreferenceStore
import durations.Durations

internal class SyncDependencies(
    val preferences: PreferenceStore,
    val clientConfigLoader: ClientConfigRepository
) {
    companion object {
        init {
            Durations.of(1L)
        }
    }
}
