package v3

import java.io.File

/**
 * Reads and writes the SDK's files.
 */
interface l_2 {
    /** Writes data to file, after its content when append is set; false when it failed. */
    fun a(file: File, data: ByteArray, append: Boolean): Boolean

    /** The file's content, empty when it cannot be read. */
    fun b(file: File): ByteArray
}
