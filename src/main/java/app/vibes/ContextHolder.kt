package app.vibes

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import com.bumptech.glide.Glide
import com.qualeren.sdk.Vibe
import java.io.File

/**
 * Holds the given Context as is, with no copying or wrapping.
 */
class ContextHolder(
    val context: Context,
) {
    /**
     * Blocks while Glide fetches the creative, copies it into the vibes cache folder with the
     * extension of its MIME type and returns its FileProvider uri. An existing cached copy is reused.
     */
    fun download(format: Vibe.Creative): Uri {
        val localFile = Glide.with(context).downloadOnly().load(format.url).submit().get()
            ?: throw RuntimeException("Glide file not found")
        val cacheFolder = File(context.cacheDir, "com.qualeren.keyboard.vibes")
        if (!cacheFolder.exists() && !cacheFolder.mkdir()) {
            throw RuntimeException("Unable to create cache directory")
        }
        val name = localFile.path.substringAfterLast(File.separator) + "." + format.type.substringAfterLast("/")
        val cachedFile = File(cacheFolder, name)
        if (!cachedFile.exists()) {
            localFile.copyTo(cachedFile)
        }
        return FileProvider.getUriForFile(context, context.packageName + ".vibes", cachedFile)
    }
}
