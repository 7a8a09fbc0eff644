/*
 * Reads the recently used vibes of one type from the recents table and decodes each row into a
 * Vibe with the repository's Moshi.
 */
package com.qualeren.sdk.vibes

import com.qualeren.sdk.Vibe

internal class GetRecentVibesCoroutine(
    private val repository: VibesRepository,
    private val type: Vibe.Type,
) {

    suspend operator fun invoke(): List<Vibe> {
        val dao = repository.proxy.getDatabase().vibeRecentDao()
        return dao.getRecentByType(type.toString()).map { it.toVibe(repository.moshi) }
    }
}
