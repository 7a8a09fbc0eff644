/*
 * Serves vibe packs and vibes of one Vibe.Type from the local database, running each query on
 * ioDispatcher. Rows are decoded into Vibe objects with the shared Moshi. A pack takes its
 * timestamps from the stored details and its image from the first vibe's featured_image creative.
 * Recent-vibe queries go to the coroutine helper classes, which read proxy and moshi back from
 * this repository.
 */
package com.qualeren.sdk.vibes

import com.qualeren.sdk.Pack
import com.qualeren.sdk.Vibe
import com.qualeren.sdk.internal.framework.database.DatabaseHolder
import com.squareup.moshi.Moshi
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class VibesRepository internal constructor(
    internal val proxy: DatabaseHolder,
    val moshi: Moshi,
    val ioDispatcher: CoroutineDispatcher,
) {

    /**
     * Packs come only from keys in the details map. A key with no grouped vibes still yields a
     * Pack, with a null image URL.
     */
    suspend fun getPacks(type: Vibe.Type): List<Pack> {
        return withContext(ioDispatcher) {
            val dao = proxy.getDatabase().vibeDao()
            val type = type.toString()
            val details = dao.getVibeDetailsMap(type)
            val allVibes = dao.getVibesGroupedByCategory(type)
            val allVibesMapped = allVibes.mapValues {
                it.value.map { it.toVibe(moshi) }
            }
            val packsInfo = details.map { pack ->
                val firstVibe = allVibesMapped[pack.key]?.firstOrNull()
                val creative = firstVibe?.creatives?.firstOrNull { it.type == "featured_image" }
                Pack(pack.key, pack.value.createdAt, pack.value.updatedAt, creative?.url)
            }

            // Orders the packs by ascending Pack.index.
            packsInfo.sortedWith(PackIndexComparator())
        }
    }

    /**
     * Builds and sorts every pack of the type, then returns the first with a matching id, or null
     * if none matches.
     */
    suspend fun getPack(type: Vibe.Type, packId: String): Pack? = getPacks(type).firstOrNull { it.id == packId }

    suspend fun getVibes(type: Vibe.Type, packId: String?): List<Vibe> {
        return withContext(ioDispatcher) {
            val dao = proxy.getDatabase().vibeDao()
            val type = type.toString()
            // Falls back to all vibes of the type when no pack is given or the pack lookup yields null
            val vibes = packId?.let { dao.getVibesByCategory(type, packId) }
                ?: dao.getVibesForKey(type)
            // Sorts by rank, then by name when ranks are equal; compareBy places null values
            // before non-null ones.
            vibes.map { it.toVibe(moshi) }.sortedWith(
                compareBy(VibeRankSelector, VibeNameSelector)
            )
        }
    }

    suspend fun getRecentVibes(type: Vibe.Type): List<Vibe> =
        withContext(ioDispatcher) { GetRecentVibesCoroutine(this@VibesRepository, type)() }

    suspend fun hasRecentVibes(type: Vibe.Type): Boolean =
        withContext(ioDispatcher) { HasRecentVibesCoroutine(this@VibesRepository, type)() }

    private class PackIndexComparator : Comparator<Pack> {
        override fun compare(a: Pack, b: Pack): Int {
            return a.index.compareTo(b.index)
        }
    }

    /**
     * Typed as (Vibe) -> Comparable<*>? so that it fits the vararg selector parameter of
     * compareBy.
     */
    private object VibeRankSelector : (Vibe) -> Comparable<*>? {
        override fun invoke(vibe: Vibe): Comparable<*>? {
            return vibe.rank
        }
    }

    private object VibeNameSelector : (Vibe) -> Comparable<*>? {
        override fun invoke(vibe: Vibe): Comparable<*>? {
            return vibe.name
        }
    }
}
