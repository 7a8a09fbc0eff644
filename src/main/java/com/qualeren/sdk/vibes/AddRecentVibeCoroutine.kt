/*
 * Records a vibe as recently used: invoking it inserts a VibeRecent row keyed by the vibe id and
 * stamped with the current wall-clock time in milliseconds.
 */
package com.qualeren.sdk.vibes

import com.qualeren.sdk.internal.framework.database.VibeRecent

internal class AddRecentVibeCoroutine(
    private val repository: VibesRepository,
    private val vibeId: String,
) {

    suspend operator fun invoke() {
        repository.proxy.getDatabase()
            .vibeRecentDao()
            .insert(
                VibeRecent(
                    uid = vibeId,
                    timestamp = System.currentTimeMillis()
                )
            )
    }
}
