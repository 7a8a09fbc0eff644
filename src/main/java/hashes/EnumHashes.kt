package hashes

/**
 * Hash of an enum value kept as its int code.
 */
object EnumHashes {
    fun hashOf(value: Int): Int = value.hashCode()
}
