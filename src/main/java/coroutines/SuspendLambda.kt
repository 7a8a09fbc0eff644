/*
 * Restricted-suspension lambda with a fixed arity of two that prints as a lambda until it is bound
 * to a completion.
 */
package coroutines

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.Reflection

internal abstract class SuspendLambda(completion: Continuation<Any?>?) :
    RestrictedContinuation(completion), FunctionBase<Any?> {

    /**
     * Fixed here, unlike InterceptedSuspendLambda, where the arity is a constructor argument.
     */
    final override val arity: Int = 2

    final override fun toString(): String =
        if (completion == null) Reflection.renderLambdaToString(this) // this is lambda
        else super.toString() // this is continuation
}
