package m4

/**
 * Receives each log of a logger: its priority (android.util.Log levels), message, error and
 * attributes.
 */
interface e_2 {
    fun a(priority: Int, message: String, throwable: Throwable?, attributes: Map<String, Any?>)
}
