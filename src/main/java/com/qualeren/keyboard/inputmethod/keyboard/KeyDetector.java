package com.qualeren.keyboard.inputmethod.keyboard;

/**
 * Finds the key under a touch point of a keyboard.
 */
public class KeyDetector {
    private Keyboard mKeyboard;

    public void setKeyboard(final Keyboard keyboard) {
        mKeyboard = keyboard;
    }

    public Keyboard getKeyboard() {
        return mKeyboard;
    }

    /**
     * The key whose hit box holds the point; for a point of the keyboard on no hit box (e.g. in
     * the padding), the nearest key. Null when there is no keyboard or the point is outside it.
     */
    public Key findKeyAt(final int x, final int y) {
        if (mKeyboard == null || x < 0 || y < 0 || x >= mKeyboard.mOccupiedWidth || y >= mKeyboard.mHeight) {
            return null;
        }
        Key nearest = null;
        int nearestDistance = Integer.MAX_VALUE;
        for (final Key key : mKeyboard.getSortedKeys()) {
            if (key.isOnKey(x, y)) {
                return key;
            }
            final int distance = key.squaredDistanceToEdge(x, y);
            if (distance < nearestDistance) {
                nearestDistance = distance;
                nearest = key;
            }
        }
        return nearest;
    }
}
