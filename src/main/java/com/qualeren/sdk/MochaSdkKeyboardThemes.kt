package com.qualeren.sdk

import androidx.annotation.Keep
import com.qualeren.sdk.internal.MochaSdkInternal
import com.qualeren.sdk.internal.assertNotMainThread
import com.qualeren.sdk.internal.di.component.AppComponent
import com.qualeren.sdk.internal.repository.keyboardthemes.KeyboardThemesRepository

@Keep
class MochaSdkKeyboardThemes internal constructor() {
    /**
     * Always assigned in init, so it is set once construction returns.
     */
    internal lateinit var keyboardThemesRepository: KeyboardThemesRepository

    init {
        // Fails with ClassCastException unless MochaSdkInternal.repository is an AppComponent.
        val repositoryComponent = MochaSdkInternal.repository as AppComponent

        keyboardThemesRepository = repositoryComponent.keyboardThemesRepository.get()
    }

    /**
     * Returns all KeyboardThemes currently cached. This method must not be invoked in the main thread.
     * @param limit Maximum number of KeyboardThemes to return.
     */
    fun getAllKeyboardThemes(limit: Int = Int.MAX_VALUE): List<KeyboardTheme> {
        assertNotMainThread()
        return keyboardThemesRepository.getAllCachedKeyboardThemes(limit)
    }

    /**
     * Returns the cached KeyboardTheme with the given [uid], or null if there is none.
     * This method must not be invoked in the main thread.
     */
    fun getKeyboardTheme(uid: String): KeyboardTheme? {
        assertNotMainThread()
        return keyboardThemesRepository.getKeyboardTheme(uid)
    }

    companion object
}
