/*
 * Public facade over quick links, backed by a QuickLinksRepository and an ImeRepository that are
 * both taken from the AppComponent at construction. The controller property and the LiveData pass
 * straight through to the quick links repository. Context filtering writes into the IME
 * repository's context, and the visibility flags are set directly on the quick links repository.
 */
package com.qualeren.sdk

import androidx.annotation.Keep
import androidx.lifecycle.LiveData
import logging.Logger
import com.qualeren.sdk.internal.MochaSdkInternal
import com.qualeren.sdk.internal.di.component.AppComponent
import com.qualeren.sdk.internal.repository.ime.ImeRepository
import com.qualeren.sdk.internal.repository.quicklinks.QuickLinksRepository

@Keep
class MochaSdkQuickLinks internal constructor() {
    internal lateinit var quickLinksRepository: QuickLinksRepository
    internal lateinit var imeRepository: ImeRepository

    init {
        val repositoryComponent = MochaSdkInternal.repository as AppComponent

        quickLinksRepository = repositoryComponent.quicklinksRepository.get()
        imeRepository = repositoryComponent.imeRepository.get()
    }

    var quickLinksController: QuickLinksController?
        get() = quickLinksRepository.quickLinksController
        set(value) {
            quickLinksRepository.quickLinksController = value
        }

    /**
     * Sets the JVM getter name so Java callers see quickLinksLiveData() instead of
     * getQuickLinksLiveData().
     */
    @get:JvmName("quickLinksLiveData")
    val quickLinksLiveData: LiveData<List<QuickLink>>
        get() = quickLinksRepository.quickLinks

    /**
     * Tells the keyboard in which contexts, if any, quick links should show.
     * If the context is set to [KeyboardContext.INCOGNITO] or [KeyboardContext.PASSWORD],
     * they will be ignored
     */
    fun setQuickLinksEnabledInContexts(contexts: Set<KeyboardContext>) {
        // Incognito and password are always dropped, so passing only INCOGNITO leaves an empty
        // allowed set.
        imeRepository.imeContext.allowedContexts = contexts.filter { keyboardContext ->
            keyboardContext != KeyboardContext.INCOGNITO && keyboardContext != KeyboardContext.PASSWORD
        }.toSet()

        Logger.v("setAllowedContexts: ${imeRepository.imeContext.allowedContexts}")
    }

    /**
     * Enables or disables (hides) quick links.
     */
    fun setQuickLinksVisibility(suggestionBarEditMode: Boolean, quickLinksEnabled: Boolean) {
        // Both flags go to the repository, with suggestionBarEditMode stored in firstLoad.
        quickLinksRepository.apply {
            enabled = quickLinksEnabled
            firstLoad = suggestionBarEditMode
        }

    }

    fun getQuickLinks() {
        quickLinksRepository.getQuickLinks()
    }

    companion object
}
