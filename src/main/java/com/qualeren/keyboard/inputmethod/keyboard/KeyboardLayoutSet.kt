package com.qualeren.keyboard.inputmethod.keyboard

/**
 * The layouts of one subtype. MainKeyboardView.setKeyboardPage builds each page anew, so no built
 * keyboard is kept and clearing the cache has nothing to drop.
 */
class KeyboardLayoutSet {
    companion object {
        @JvmStatic
        fun clearKeyboardCache() = Unit
    }
}
