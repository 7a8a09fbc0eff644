package com.qualeren.keyboard.framework

/**
 * FUNCTION:
 * Callback invoked when text state changes.
 */
internal class ToolbarStateCallback(
    private val ime: MochaIME
) : (CharSequence) -> Unit {
    /**
     * Each text change is forwarded at once, with no debouncing.
     */
    override fun invoke(text: CharSequence) {
        ime.updateToolbarState(text)
    }
}
