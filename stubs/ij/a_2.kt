// Stands for kotlinx.coroutines.AbstractCoroutine (renamed in the code).
package ij

import kotlinx.coroutines.AbstractCoroutine
import kotlinx.coroutines.InternalCoroutinesApi
import kotlin.coroutines.CoroutineContext

@OptIn(InternalCoroutinesApi::class)
abstract class a_2<T>(
    parentContext: CoroutineContext,
    initParentJob: Boolean,
    active: Boolean
) : AbstractCoroutine<T>(parentContext, initParentJob, active) {

    /** context */
    val u: CoroutineContext
        get() = context

    /** onCancelled */
    open fun n0(e: Throwable, handled: Boolean) {
    }

    /** onCompleted */
    open fun o0(value: T) {
    }

    override fun onCancelled(cause: Throwable, handled: Boolean) = n0(cause, handled)

    override fun onCompleted(value: T) = o0(value)
}
