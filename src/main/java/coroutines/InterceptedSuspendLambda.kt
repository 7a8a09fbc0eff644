/*
 * Suspend lambda with a caller-supplied arity and an intercepted context; it prints as a lambda
 * until it is bound to a completion.
 */
package coroutines

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.Reflection

internal abstract class InterceptedSuspendLambda(
    final override val arity: Int,
    completion: Continuation<Any?>?
) : InterceptedContinuation(completion), FunctionBase<Any?> {
    final override fun toString(): String =
        if (completion == null) Reflection.renderLambdaToString(this) // this is lambda
        else super.toString() // this is continuation
}
