/*
 * Base for continuations whose context is always empty, so construction fails when the completion
 * carries any other context.
 */
package coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

internal abstract class RestrictedContinuation(completion: Continuation<Any?>?) : BaseContinuation(completion) {
    init {
        // Identity check: a null completion passes, and any completion whose context is not the
        // EmptyCoroutineContext object throws IllegalArgumentException.
        require(completion == null || completion.context === EmptyCoroutineContext) {
            "Coroutines with restricted suspension must have EmptyCoroutineContext"
        }    }
    final override val context: CoroutineContext
        get() = EmptyCoroutineContext
}
