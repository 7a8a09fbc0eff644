package n3

import app.batch.BatchStore
import app.batch.NoOpSink
import app.batch.Sink

/**
 * Where a feature keeps its events: c() is the writer, reader the batches to upload (null when
 * the feature keeps nothing, before it is set up).
 */
class PersistenceStrategy(
    private val writer: Sink<String>,
    val reader: BatchStore?,
) {
    fun c(): Sink<String> = writer

    companion object {
        /** Drops every event. */
        @JvmField
        val NO_OP = PersistenceStrategy(NoOpSink(), null)
    }
}
