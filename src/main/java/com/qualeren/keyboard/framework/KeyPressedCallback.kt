package com.qualeren.keyboard.framework

/**
 * FUNCTION:
 * Callback that forwards key presses to [MochaIME.onKeyPressed].
 */
internal class KeyPressedCallback(
    private val ime: MochaIME
) : (CharSequence) -> Unit {
    /**
     * The expression body fits the function type only because onKeyPressed returns Unit.
     */
    override fun invoke(value: CharSequence) = ime.onKeyPressed(value)
}
