package names

/**
 * Names of the chat's unavailability codes in GarmeRiaScreenState.ErrorState: 1 no internet,
 * 2 the server's limit.
 */
object UnavailabilityNames {
    fun nameOf(value: Int): String = when (value) {
        1 -> "INTERNET"
        2 -> "SERVER"
        else -> "null"
    }
}
