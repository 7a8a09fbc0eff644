/*
 * Keeps the advert list in step with the keyboard context and trigger conditions. Setup runs as a
 * background task that fetches the database holder, IME context state and condition evaluator from
 * the framework component. It then collects context changes on the main dispatcher, writing each
 * one into the evaluator before reloading, and installs a callback for condition changes. Each
 * reload runs LoadAdvertsCoroutine, then AdvertsLoadedCallback publishes the result.
 */
package com.qualeren.sdk.internal.repository.adverts

import android.annotation.SuppressLint

import androidx.lifecycle.a0_2

import com.qualeren.sdk.AdvertResults
import com.qualeren.sdk.internal.BackgroundTask
import com.qualeren.sdk.internal.MochaSdkInternal
import com.qualeren.sdk.internal.framework.database.DatabaseHolder
import com.qualeren.sdk.internal.framework.database.TriggerEntity
import com.qualeren.sdk.internal.framework.di.FrameworkComponent
import com.qualeren.sdk.internal.framework.ime.ImeContextState
import com.qualeren.sdk.internal.framework.triggers.ConditionAnd
import com.qualeren.sdk.internal.framework.triggers.ConditionEvaluator

import kotlinx.coroutines.launch
import rules.TriggerEvaluator

/**
 * This is the central hub for adverts.
 * When new adverts are ready the adverts livedata object is updated and observers will be notified.
 */
@SuppressLint("CheckResult")
class AdvertsRepository {
    /**
     * This and the other lateinit fields are assigned only inside the background init task;
     * reading them earlier throws UninitializedPropertyAccessException.
     */
    internal lateinit var proxy: DatabaseHolder
    private lateinit var imeContext: ImeContextState

    internal lateinit var triggerConditionsState: ConditionEvaluator

    val advertResults: a0_2<AdvertResults> = a0_2<AdvertResults>()

    internal val advertFilter: TriggerEvaluator = TriggerEvaluator(8)

    init {
        BackgroundTask.runAsyncWithoutCallback {
            val mochaComponent = MochaSdkInternal.framework as FrameworkComponent

            proxy = mochaComponent.database
            imeContext = mochaComponent.imeContextStateProvider.get()
            triggerConditionsState = mochaComponent.conditionEvaluatorProvider.get()

            // GlobalScope keeps this collection alive beyond any lifecycle; keyboardContext is
            // written before triggerUpdate so the reload evaluates the new context.
            kotlinx.coroutines.GlobalScope.launch(kotlinx.coroutines.Dispatchers.Main) {
                imeContext.contextFlow.collect { t -> triggerConditionsState.keyboardContext = t; triggerUpdate() }
            }

            // Assigned after the collector is launched, so a condition change arriving before this
            // line triggers no reload.
            triggerConditionsState.onConditionsChanged = TriggerUpdateCallback(this)
        }
    }

    private fun triggerUpdate() {
        BackgroundTask.runAsync(LoadAdvertsCoroutine(this), AdvertsLoadedCallback(this))
    }

    /**
     * Keeps the advertId of each trigger whose conditions all hold, e.g. triggers A(ad1, holds),
     * B(null, holds) and C(ad2, fails) give [ad1]; duplicate ids are kept.
     */
    internal fun getMatchingAdvertIds(triggerEntities: List<TriggerEntity>): List<String> {
        val matchingTriggerEntityAdvertIds = mutableListOf<String>()
        triggerEntities.forEach { triggerEntity ->
            val matches = triggerConditionsState.andEvaluator.matchesAllConditions(
                ConditionAnd(triggerEntity.conditions),
                triggerConditionsState
            )
            if (matches) {
                triggerEntity.advertId?.let {
                    matchingTriggerEntityAdvertIds.add(it)
                }
            }
        }

        return matchingTriggerEntityAdvertIds
    }
}
