package w3

import app.batch.Sink
import java.util.concurrent.ExecutorService
import java.util.concurrent.RejectedExecutionException

/**
 * Hands each item to the delegate on the executor, so callers never wait for storage.
 */
class g_2<T>(
    private val delegate: Sink<T>,
    private val executor: ExecutorService,
    private val logger: i4.a_2,
) : Sink<T> {
    override fun accept(proxy: T) {
        try {
            executor.submit { delegate.accept(proxy) }
        } catch (e: RejectedExecutionException) {
            i4.a_2.b(logger, "Unable to schedule writing on the executor", e, 4)
        }
    }
}
