package com.qualeren.keyboard.inputmethod.keyboard;

/**
 * Receives the keys the user presses on the keyboard view.
 */
public interface KeyboardActionListener {
    /**
     * Called when a key is touched down, before the key is input.
     *
     * @param primaryCode the code of the key
     * @param repeatCount how many times the key was repeated; 0 for the first press
     * @param isSinglePointer true when only one pointer is down
     */
    void onPressKey(int primaryCode, int repeatCount, boolean isSinglePointer);

    /**
     * Called when a key is released.
     */
    void onReleaseKey(int primaryCode, boolean withSliding);

    /**
     * Sends a key code to the listener.
     *
     * @param primaryCode the code of the key (a code point, or a negative functional code)
     * @param x x-coordinate of the touch on the keyboard, or Constants.NOT_A_COORDINATE
     * @param y y-coordinate of the touch on the keyboard, or Constants.NOT_A_COORDINATE
     */
    void onCodeInput(int primaryCode, int x, int y, boolean isKeyRepeat);

    KeyboardActionListener EMPTY_LISTENER = new Adapter();

    class Adapter implements KeyboardActionListener {
        @Override
        public void onPressKey(int primaryCode, int repeatCount, boolean isSinglePointer) {}
        @Override
        public void onReleaseKey(int primaryCode, boolean withSliding) {}
        @Override
        public void onCodeInput(int primaryCode, int x, int y, boolean isKeyRepeat) {}
    }
}
