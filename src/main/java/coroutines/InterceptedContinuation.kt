/*
 * Continuation that carries a coroutine context and, when released, hands its intercepted wrapper
 * back to that context's interceptor.
 */
package coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext

internal abstract class InterceptedContinuation(
    completion: Continuation<Any?>?,
    private val _context: CoroutineContext?
) : BaseContinuation(completion) {
    constructor(completion: Continuation<Any?>?) : this(completion, completion?.context)

    /**
     * Throws when built with a null context, e.g. a null completion passed through the secondary
     * constructor.
     */
    override val context: CoroutineContext
        get() = _context!!

    @Transient
    private var intercepted: Continuation<Any?>? = null

    override fun releaseIntercepted() {
        val intercepted = intercepted
        // Nothing is handed back when no wrapper was made or the continuation was its own wrapper.
        if (intercepted != null && intercepted !== this) {
            context[ContinuationInterceptor]!!.releaseInterceptedContinuation(intercepted)
        }
        this.intercepted = CompletedContinuation
    }
}
