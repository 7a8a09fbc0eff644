/*
 * Installed as the evaluator's onConditionsChanged hook; each call logs and starts the same
 * background advert reload that a keyboard context change starts.
 */
package com.qualeren.sdk.internal.repository.adverts

import com.qualeren.sdk.internal.BackgroundTask

import logging.Logger

//Callback used when the trigger state changes
class TriggerUpdateCallback(private val repository: AdvertsRepository) :
    Function0<Unit> {
    override fun invoke() {
        Logger.log("Trigger conditions update")
        BackgroundTask.runAsync(LoadAdvertsCoroutine(repository), AdvertsLoadedCallback(repository))
    }
}
