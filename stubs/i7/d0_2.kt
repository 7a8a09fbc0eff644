// Stands for json.readJson (renamed in the code), with Moshi's reader in its renamed form ie.x.
package i7

import ie.x
import ie.z
import java.io.File
import okio.buffer
import okio.source

object d0_2 {
    /** readJson(file, block): the reader is closed afterwards. */
    @JvmStatic
    fun <T> g(file: File, block: (x) -> T): T {
        val reader = z(file.source().buffer())
        return reader.real.use { block(reader) }
    }
}
