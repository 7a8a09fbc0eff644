package app.collections

/**
 * The test of CollectionUtils2.isKnownTrendKey, for the ML model libraries while CollectionUtils2
 * cannot be built.
 */
object CollectionUtils {
    // Exact, case-sensitive match. Any other name returns false.
    @JvmStatic
    fun isKnownTrendKey(name: String): Boolean = when (name) {
        "trends", "hilo-mapmodel", "higo-mapmodel", "topics-hi", "buying-sentiment" -> true
        else -> false
    }
}
