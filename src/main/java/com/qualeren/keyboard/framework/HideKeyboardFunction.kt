package com.qualeren.keyboard.framework

import app.keyboard.factory.ViewsHandler

/**
 * FUNCTION:
 * Callback that hides the keyboard through [ViewsHandler].
 */
internal class HideKeyboardFunction(
    private val keyboardHandler: ViewsHandler,
) : () -> Unit {
    /**
     * Each call hides the keyboard again; no state is kept.
     */
    override fun invoke() {
        keyboardHandler.hideSelf()
    }
}
