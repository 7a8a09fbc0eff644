/*
 * Wraps an element id that names one keyboard page. The constants skip 3, 4 and 8.
 * isAlphabetKeyboard depends on every alphabet variant being numbered below ELEMENT_SYMBOLS.
 */
package com.qualeren.keyboard.inputmethod.keyboard;

/**
 * Names which of the keyboard's pages a Keyboard is.
 */
public final class KeyboardId {
    public static final int ELEMENT_ALPHABET = 0;
    public static final int ELEMENT_ALPHABET_MANUAL_SHIFTED = 1;
    public static final int ELEMENT_ALPHABET_AUTOMATIC_SHIFTED = 2;
    public static final int ELEMENT_SYMBOLS = 5;
    public static final int ELEMENT_SYMBOLS_SHIFTED = 6;
    public static final int ELEMENT_PHONE = 7;
    public static final int ELEMENT_NUMBER = 9;

    public final int mElementId;

    public KeyboardId(final int elementId) {
        mElementId = elementId;
    }

    /**
     * Example: ELEMENT_ALPHABET_AUTOMATIC_SHIFTED (2) is below 5 and counts as alphabet;
     * ELEMENT_PHONE (7) and ELEMENT_NUMBER (9) do not.
     */
    public boolean isAlphabetKeyboard() {
        return mElementId < ELEMENT_SYMBOLS;
    }
}
