package com.qualeren.keyboard.inputmethod.event;

/**
 * One input event from the keyboard: a code point to insert, or a functional key code (negative,
 * e.g. delete) with no code point.
 */
public class Event {
    public static final int NOT_A_CODE_POINT = -1;
    public static final int NOT_A_KEY_CODE = 0;

    // For a character key, the code point; NOT_A_CODE_POINT for a functional key.
    public final int mCodePoint;
    // The key code of the key that was pressed; equal to the code point for a character key.
    public final int mKeyCode;
    public final int mX;
    public final int mY;

    private Event(final int codePoint, final int keyCode, final int x, final int y) {
        mCodePoint = codePoint;
        mKeyCode = keyCode;
        mX = x;
        mY = y;
    }

    /**
     * A negative key code is a functional key and carries no code point; any other code is
     * both the key code and the code point.
     */
    public static Event createSoftwareKeypressEvent(final int keyCode, final int x, final int y) {
        final int codePoint = keyCode > 0 ? keyCode : NOT_A_CODE_POINT;
        return new Event(codePoint, keyCode, x, y);
    }

    public boolean isFunctionalKeyEvent() {
        return mCodePoint == NOT_A_CODE_POINT;
    }
}
