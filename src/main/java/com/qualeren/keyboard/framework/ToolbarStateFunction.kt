package com.qualeren.keyboard.framework

/**
 * FUNCTION:
 * Callback that forwards text to [MochaIME.updateToolbarState].
 */
internal class ToolbarStateFunction(
    private val ime: MochaIME
) : (CharSequence) -> Unit {
    /**
     * The same CharSequence is forwarded without converting it to String.
     */
    override fun invoke(chars: CharSequence) {
        ime.updateToolbarState(chars)
    }
}
