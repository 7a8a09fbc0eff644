package v3

/**
 * Encrypts the data the SDK keeps on the device.
 */
interface b_2 {
    fun a(data: ByteArray): ByteArray

    fun b(data: ByteArray): ByteArray
}
