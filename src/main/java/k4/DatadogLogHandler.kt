package k4

import app.batch.Sink

/**
 * Turns each log into its JSON with generator and hands it to writer.
 */
class DatadogLogHandler(
    private val generator: b_2,
    private val writer: Sink<String>,
) : m4.e_2 {
    override fun a(priority: Int, message: String, throwable: Throwable?, attributes: Map<String, Any?>) {
        writer.accept(generator.a(priority, message, throwable, attributes).toString())
    }
}
