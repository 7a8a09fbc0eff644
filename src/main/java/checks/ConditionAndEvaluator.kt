package checks

import android.os.Build
import com.qualeren.sdk.internal.framework.triggers.ConditionAnd
import com.qualeren.sdk.internal.framework.triggers.ConditionEvaluator
import com.qualeren.sdk.internal.framework.triggers.ConditionMinAndroidVersion

/**
 * Checks "and" and minimum Android version trigger conditions.
 */
internal class ConditionAndEvaluator {

    /**
     * A null or empty condition array matches. Evaluation stops at the first unsatisfied
     * condition.
     */
    fun matchesAllConditions(condition: ConditionAnd, evaluator: ConditionEvaluator): Boolean =
        condition.conditions?.all { evaluator.isSatisfied(it) } ?: true

    /**
     * A condition without a version matches.
     */
    fun versionIsSufficient(condition: ConditionMinAndroidVersion): Boolean =
        Build.VERSION.SDK_INT >= (condition.minAndroidVersion ?: 0)
}
