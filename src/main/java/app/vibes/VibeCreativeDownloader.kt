/*
 * Downloads a vibe's creatives into a per-user folder under the app's files directory and returns
 * a copy of the vibe that refers to the stored files by paths relative to that directory. A failed
 * download deletes the files recorded so far and lets the exception leave the method.
 */
package app.vibes

import android.content.Context
import com.qualeren.sdk.Pack
import com.qualeren.sdk.Vibe
import app.vibes2.VibeRepository
import java.io.File
import java.io.FileOutputStream
import java.net.URL

class VibeCreativeDownloader(context: Context): VibeRepository {
    private val baseDir = File(context.filesDir, i7.e0_2.c("vibes"))
    override fun getSetting(type: Vibe.Type, packId: String): hf.j_2<Float> = hf.j_2.h { packId to type } as hf.j_2<Float>
    override fun getPacks(type: Vibe.Type): hf.j_2<List<Pack>> = hf.j_2.h { listOf<Pack>() }
    fun downloadCreatives(item: Vibe, user: String): Vibe? {
        val creatives = item.creatives
        creatives ?: return null
        val id = item.id
        val cache = mutableListOf<Vibe.Creative>()
        val vibeDir = File(baseDir, user.replace("/", ""))
        // A folder that is missing and cannot be created stops the whole call before any download
        // starts.
        if (vibeDir.exists().not() && vibeDir.mkdirs().not()) throw RuntimeException()
        for(entry in creatives) {
            if(entry.type == "featured_image") continue
            var hasThrown = true
            try {
                val url = URL(entry.url)
                val format = entry.type.substringAfterLast("/")
                // Numbered by the count of stored creatives, so skipped entries leave no gaps: id
                // "a/b" with type "image/gif" gives "ab_0.gif", then "ab_1.gif".
                val name = id.replace("/", "") + "_" + cache.size + "." + format
                val destinationDir = File(vibeDir, name)
                url.openStream().use { input ->
                    FileOutputStream(destinationDir).use { output ->
                        input.copyTo(output)
                    }
                }
                // Stored relative to baseDir, for example "/ab/id_0.gif", which the cleanup below
                // joins back to baseDir.
                val pathInCache = destinationDir.absolutePath.removePrefix(baseDir.absolutePath)
                cache.add(Vibe.Creative(pathInCache, entry.type, entry.width, entry.height))
                hasThrown = false
            } finally {
                // on failure, remove the creatives already downloaded for this vibe
                if(hasThrown) for(cachedEntry in cache) {
                    try { File(baseDir.absolutePath + cachedEntry.url).delete() } catch(e: Throwable) {}
                }
            }
        }
        // Null when the vibe had no creatives list or nothing was stored, for example when every
        // entry is featured_image; otherwise the first stored path fills the fifth argument.
        return if(cache.isNotEmpty()) Vibe(item.id, item.type, item.createdAt, item.name, cache[0].url, item.featured, cache, item.score, item.rank) else null
    }
}
