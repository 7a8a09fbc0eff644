package e4

/**
 * Values shared by the SDK's maps.
 */
object a_2 {
    /** Stored in an attributes map in place of null, since the maps do not hold null values. */
    @JvmField
    val a: Any = Any()
}
