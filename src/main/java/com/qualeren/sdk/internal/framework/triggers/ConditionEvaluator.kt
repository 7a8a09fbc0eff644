/*
 * Decides whether a single Condition currently holds by dispatching on its runtime type to a
 * dedicated evaluator. And/Or evaluators are handed this instance along with the condition.
 * Context and location checks read the mutable keyboardContext and lastLocation held here, so a
 * result depends on what those fields held at call time. onConditionsChanged is only stored here
 * for the repository to install.
 */
package com.qualeren.sdk.internal.framework.triggers

import android.content.Context
import android.location.Location

import checks.ConditionAndEvaluator

import logic.ConditionOrEvaluator

import com.qualeren.sdk.KeyboardContext

import geo.ConditionLocationEvaluator

import rules.TriggerEvaluator

/**
 * This class is responsible for evaluating if a condition set is currently satisfied (true) or not (false).
 */
internal class ConditionEvaluator(private val context: Context) {
    /**
     * Read on every context check; AdvertsRepository sets it from each keyboard context.
     */
    var keyboardContext: KeyboardContext = KeyboardContext.NONE
    /**
     * Public rather than private because AdvertsRepository calls matchesAllConditions on it
     * directly with a synthetic ConditionAnd.
     */
    val andEvaluator = ConditionAndEvaluator()
    private val orEvaluator = ConditionOrEvaluator()
    private val contextEvaluator = ConditionContextEvaluator()
    private val packageEvaluator = TriggerEvaluator(7)
    private val versionEvaluator = ConditionAndEvaluator()
    private val locationEvaluator = ConditionLocationEvaluator()

    /**
     * Starts null and is passed unchanged to locationMatches, so location conditions are judged
     * against no location until this is set.
     */
    var lastLocation: Location? = null

    /**
     * AdvertsRepository assigns a TriggerUpdateCallback here; nothing in this class invokes it.
     */
    var onConditionsChanged: (() -> Unit)? = null

    /**
     * Any Condition type not listed in the when falls to else and counts as unsatisfied.
     */
    fun isSatisfied(condition: Condition): Boolean {
        return when (condition) {
            is ConditionAnd -> andEvaluator.matchesAllConditions(condition, this)
            is ConditionOr -> orEvaluator.matchesAnyConditions(condition, this)
            is ConditionContext -> contextEvaluator.matchesContext(condition, keyboardContext)
            is ConditionRequiredPackages -> packageEvaluator.allPackagesInstalled(
                condition,
                context
            )

            is ConditionMinAndroidVersion -> versionEvaluator.versionIsSufficient(condition)
            is ConditionLocation -> locationEvaluator.locationMatches(condition, lastLocation)
            else -> false
        }
    }
}
