package com.qualeren.keyboard.framework

/**
 * FUNCTION:
 * Callback invoked when clipboard is updated.
 */
internal class ClipboardChangedCallback(
    private val ime: MochaIME
) : (String?) -> Unit {
    /**
     * Null reaches the IME unchanged; this callback does no filtering.
     */
    override fun invoke(value: String?) {
        ime.onClipboardChanged(value)
    }
}
