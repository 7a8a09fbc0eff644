package com.qualeren.sdk.internal.framework.triggers

import com.qualeren.sdk.KeyboardContext

/**
 * Checks keyboard context trigger conditions.
 */
internal class ConditionContextEvaluator {

    /**
     * "any" matches every context; "browser" and "messaging" match that context only. A condition
     * without a context does not match.
     */
    fun matchesContext(condition: ConditionContext, keyboardContext: KeyboardContext): Boolean =
        when (condition.context) {
            ConditionContext.ContextType.ANY -> true
            ConditionContext.ContextType.BROWSER -> keyboardContext == KeyboardContext.BROWSER
            ConditionContext.ContextType.MESSAGING -> keyboardContext == KeyboardContext.MESSAGING
            null -> false
        }
}
