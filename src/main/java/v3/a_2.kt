package v3

import java.io.File
import java.nio.ByteBuffer

/**
 * File access through an encryption: each write is encrypted on its own and stored after its
 * length, so appended writes can be read back one by one.
 */
class a_2(
    private val encryption: b_2,
    private val delegate: l_2,
) : l_2 {
    override fun a(file: File, data: ByteArray, append: Boolean): Boolean {
        val encrypted = encryption.a(data)
        val block = ByteBuffer.allocate(4 + encrypted.size).putInt(encrypted.size).put(encrypted).array()
        return delegate.a(file, block, append)
    }

    override fun b(file: File): ByteArray {
        val content = ByteBuffer.wrap(delegate.b(file))
        val plain = java.io.ByteArrayOutputStream()
        while (content.remaining() >= 4) {
            val size = content.int
            if (size < 0 || size > content.remaining()) {
                break
            }
            val encrypted = ByteArray(size)
            content.get(encrypted)
            plain.write(encryption.b(encrypted))
        }
        return plain.toByteArray()
    }
}
