/*
 * Builds a single Pack from the local vibe database. It loads the pack's vibes by type and id and
 * returns null when there are none. Otherwise it combines the pack's stored timestamps with the
 * URL of the first vibe's featured_image creative.
 */
package com.qualeren.sdk.vibes

import com.qualeren.sdk.Pack
import com.qualeren.sdk.Vibe

internal class GetPackCoroutine(
    private val repository: VibesRepository,
    private val type: Vibe.Type,
    private val packId: String,
) {

    suspend operator fun invoke(): Pack? {
        val dao = repository.proxy.getDatabase().vibeDao()
        val type = type.toString()
        val vibes = dao.getVibesByCategory(type, key = packId)
        // An empty category means the pack is absent, so the details lookup is skipped.
        if (vibes.isEmpty()) {
            return@invoke null
        }
        val mappedVibes = vibes.map { it.toVibe(repository.moshi) }
        val packDetail = dao.getVibeDetails(type, packId)
        val firstVibe = mappedVibes.firstOrNull()
        // The URL stays null when the pack has no featured_image creative.
        val featuredImage = firstVibe?.creatives?.firstOrNull { it.type == "featured_image" }
        return Pack(packId, packDetail.createdAt, packDetail.updatedAt, featuredImage?.url)
    }
}
