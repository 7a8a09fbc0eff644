package i7

/**
 * Supplies a value on each get().
 */
interface Serializer<T> {
    fun get(): T
}
