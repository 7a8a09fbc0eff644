/*
 * Downloads a theme zip into a private directory for each id and compares the hash from
 * InputMethodUtils.computeSha256Hex with the given checksum. It then unpacks the archive in place
 * and serves files from that directory. download first clears any earlier copy and tries the
 * transfer up to three times. While reading it reports progress from 0 to 0.9, then 0.95 once the
 * checksum matches. A failed transfer or unpack removes the id's directory. fileStream and
 * readThemeJson read unpacked files by relative path under dirFor(id), so they need a finished
 * download.
 */
package app.theme2

import android.content.Context
import app.ui.Log2
import app.ui.InputMethodUtils
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.net.URL
import java.util.zip.ZipInputStream
import kotlin.math.min

class DownloadableThemeResources(context: Context) {

    /**
     * getDir creates this app-private directory if needed; each theme id gets its own subdirectory
     * under it.
     */
    private val themesDir = context.getDir("themes", Context.MODE_PRIVATE)

    fun download(id: String, url: String, checksum: String, onProgress: (Float) -> Unit) {
        // Removes any earlier copy so old files never mix with the new unpack.
        delete(id)

        val dir = dirFor(id).also { it.mkdir() }

        val zipFile = File(dir, "theme.zip").also { it.delete() }

        var downloaded = false
        var lastError: Throwable? = null
        // Each attempt starts the file over, because outputStream() truncates what a failed
        // attempt wrote.
        for (attempt in 0 until 3) {
            try {
                val connection = URL(url).openConnection()
                connection.readTimeout = 30000
                connection.connectTimeout = 5000
                // without a content length the progress is based on 3 MB
                val length = if (connection.contentLength == -1) 3145728 else connection.contentLength
                connection.getInputStream()
                    .buffered()
                    .use { inputStream ->
                        inputStream.available()
                        zipFile.outputStream().use { result ->
                            var totalSize = 0L
                            val data = ByteArray(8192)
                            var count = inputStream.read(data)
                            while (count >= 0) {
                                result.write(data, 0, count)
                                totalSize += count
                                count = inputStream.read(data)
                                // min caps the fraction at 1, so progress stays at or below 0.9
                                // even when more than length arrives; it is also called once after
                                // the final read returns -1.
                                onProgress(min(totalSize.toInt(), length) / length.toFloat() * 0.9f)
                            }
                        }
                    }
                downloaded = true
                break
            } catch (e: Throwable) {
                // interrupted transfers end the attempts, other errors are retried
                Log2.report(e)
                lastError = e
                if (e is InterruptedException) break
            }
        }

        if (!downloaded) {
            // A failed transfer leaves no partial theme behind.
            dir.deleteRecursively()
            throw lastError ?: RuntimeException("Unable to download theme")
        }

        val checksum2 = zipFile
            .inputStream()
            .buffered()
            .let { InputMethodUtils.computeSha256Hex(it) }

        // A mismatch aborts before anything is unpacked.
        if (checksum != checksum2) throw RuntimeException("Checksums don't match: $checksum != $checksum2")

        onProgress(0.95f)

        // Any exception during unpacking, including the path check below, ends up in onFailure.
        runCatching {
            ZipInputStream(zipFile.inputStream().buffered())
                .use { zis ->
                    val root = dir.canonicalPath
                    var entry = zis.nextEntry
                    while (entry != null) {
                        val file = File(dir, entry.name)
                        // entries must stay inside the theme directory
                        val target = file.canonicalPath
                        // E.g. with root .../themes/abc, entry "../x" resolves to .../themes/x and
                        // is rejected; adding the separator stops a sibling such as
                        // .../themes/abc2 from passing as a prefix match.
                        if (target != root && !target.startsWith(root + File.separator)) {
                            throw IOException("Zip entry outside of theme directory: ${entry.name}")
                        }
                        // File entries get no parent directories created here, so their folders
                        // must come from earlier directory entries.
                        if (entry.isDirectory) file.mkdirs()
                        else file.outputStream().use { output ->
                            zis.copyTo(output)
                        }
                        entry = zis.nextEntry
                    }
                }

            // The archive is removed only after a complete unpack.
            zipFile.delete()
        }
            .onFailure {
                dir.deleteRecursively()
                // Throwing inside onFailure propagates out of download, with the unpack error as
                // the cause.
                throw RuntimeException("Unable to unpack theme, check if zip is correct", it)
            }
    }

    /**
     * Opens a path relative to the theme directory; the caller must close it, and a missing file
     * throws FileNotFoundException.
     */
    fun fileStream(id: String, file: String): InputStream = File(dirFor(id), file)
        .inputStream()
        .buffered()

    /**
     * Reads the whole theme.json as text and closes the reader.
     */
    fun readThemeJson(id: String): String = fileStream(id, "theme.json")
        .bufferedReader()
        .use { it.readText() }

    fun dirFor(id: String): File = File(themesDir, id)

    fun delete(id: String): Boolean = dirFor(id).deleteRecursively()
}
