package com.qualeren.keyboard.framework

/**
 * FUNCTION:
 * Callback that forwards theme updates to [MochaIME.onThemeUpdated].
 */
internal class ThemeUpdateFunction(
    private val ime: MochaIME
) : () -> Unit {
    /**
     * Runs on the calling thread; nothing is posted or deferred.
     */
    override fun invoke() {
        ime.onThemeUpdated()
    }
}
