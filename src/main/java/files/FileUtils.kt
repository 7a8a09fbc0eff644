package files

import java.io.File

/**
 * File checks and reads that answer false or null where the system refuses access.
 */
object FileUtils {
    fun exists(file: File): Boolean = try {
        file.exists()
    } catch (e: SecurityException) {
        false
    }

    fun canRead(file: File): Boolean = try {
        file.canRead()
    } catch (e: SecurityException) {
        false
    }

    fun readText(file: File): String? = try {
        file.readText()
    } catch (e: Exception) {
        null
    }
}
