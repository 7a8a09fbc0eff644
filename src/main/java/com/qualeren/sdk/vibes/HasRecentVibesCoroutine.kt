/*
 * Reports whether any recently used vibe of the given type exists by checking that the recents
 * count for that type is above zero.
 */
package com.qualeren.sdk.vibes

import com.qualeren.sdk.Vibe

internal class HasRecentVibesCoroutine(
    private val repository: VibesRepository,
    private val type: Vibe.Type,
) {

    suspend operator fun invoke(): Boolean {
        val dao = repository.proxy.getDatabase().vibeRecentDao()
        return dao.countByType(type.toString()) > 0
    }
}
