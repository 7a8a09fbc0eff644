package com.qualeren.keyboard.framework

/**
 * FUNCTION:
 * Callback that forwards key presses to [MochaIME.onKeyPressed].
 */
internal class KeyPressedFunction(
    private val ime: MochaIME,
) : (CharSequence) -> Unit {
    /**
     * Every press is forwarded, empty text included, with no filtering.
     */
    override fun invoke(text: CharSequence) {
        ime.onKeyPressed(text)
    }
}
