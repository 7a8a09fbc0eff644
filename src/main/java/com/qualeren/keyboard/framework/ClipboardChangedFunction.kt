package com.qualeren.keyboard.framework

/**
 * FUNCTION:
 * Callback that forwards clipboard changes to [MochaIME.onClipboardChanged].
 */
internal class ClipboardChangedFunction(
    private val ime: MochaIME
) : (String?) -> Unit {
    /**
     * A null value is passed to the IME unchanged, without filtering.
     */
    override fun invoke(value: String?) {
        ime.onClipboardChanged(value)
    }
}
