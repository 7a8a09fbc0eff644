/*
 * Writes and reads whole files directly. An IOException or SecurityException is handed to i4.a_2.b
 * and then turned into false or an empty array. A missing file also reads as empty, so callers
 * cannot tell it from an empty or failed read.
 */
package x3

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * Plain file access; failures are reported through logger.
 */
class e_2(private val logger: i4.a_2) : v3.l_2 {
    override fun a(file: File, data: ByteArray, append: Boolean): Boolean {
        return try {
            // The result of mkdirs is ignored, so a directory that could not be created shows up
            // as the stream's IOException.
            file.parentFile?.mkdirs()
            FileOutputStream(file, append).use { it.write(data) }
            true
        } catch (e: IOException) {
            i4.a_2.b(logger, "Unable to write data to file: ${file.path}", e, 4)
            false
        } catch (e: SecurityException) {
            i4.a_2.b(logger, "Unable to write data to file: ${file.path}", e, 4)
            false
        }
    }

    override fun b(file: File): ByteArray {
        return try {
            if (file.exists()) file.readBytes() else ByteArray(0)
        } catch (e: IOException) {
            i4.a_2.b(logger, "Unable to read data from file: ${file.path}", e, 4)
            ByteArray(0)
        } catch (e: SecurityException) {
            i4.a_2.b(logger, "Unable to read data from file: ${file.path}", e, 4)
            ByteArray(0)
        }
    }
}
