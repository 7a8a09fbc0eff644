package com.qualeren.keyboard.framework

/**
 * FUNCTION:
 * Callback invoked when theme updates.
 */
internal class ThemeUpdateCallback(
    private val ime: MochaIME,
) : () -> Unit {
    /**
     * Same effect as ThemeUpdateFunction; either can be registered as callback.
     */
    override fun invoke() {
        ime.onThemeUpdated()
    }
}
