// Stands for okio.InputStreamSource (renamed in the code): a Source over an InputStream, with the given
// timeout. Hands on to the library's InputStream.source().
package hk

import java.io.InputStream
import okio.Source
import okio.Timeout
import okio.source

class p_2(input: InputStream, private val timeout: Timeout) : Source by input.source() {
    override fun timeout(): Timeout = timeout
}
