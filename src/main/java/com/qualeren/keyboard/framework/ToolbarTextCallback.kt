package com.qualeren.keyboard.framework

/**
 * FUNCTION:
 * Callback that forwards text to [MochaIME.updateToolbarState].
 */
internal class ToolbarTextCallback(
    private val ime: MochaIME
) : (CharSequence) -> Unit {
    /**
     * The expression body fits the function type only because updateToolbarState returns Unit.
     */
    override fun invoke(text: CharSequence) = ime.updateToolbarState(text)
}
