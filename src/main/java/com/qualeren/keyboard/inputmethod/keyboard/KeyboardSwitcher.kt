package com.qualeren.keyboard.inputmethod.keyboard

/**
 * Holds the layout set the keyboard is switching between. None is set while MainKeyboardView
 * builds its pages itself through QwertyKeyboardBuilder.
 */
class KeyboardSwitcher private constructor() {
    var keyboardLayoutSet: KeyboardLayoutSet? = null

    companion object {
        val instance = KeyboardSwitcher()
    }
}
