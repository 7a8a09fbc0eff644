package logic

import com.qualeren.sdk.internal.framework.triggers.ConditionEvaluator
import com.qualeren.sdk.internal.framework.triggers.ConditionOr

/**
 * Checks "or" trigger conditions.
 */
internal class ConditionOrEvaluator {

    /**
     * Evaluation stops at the first satisfied condition; a null or empty array matches nothing.
     */
    fun matchesAnyConditions(condition: ConditionOr, evaluator: ConditionEvaluator): Boolean =
        condition.conditions?.any { evaluator.isSatisfied(it) } ?: false
}
