package com.qualeren.keyboard.inputmethod.keyboard;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * One key of a keyboard: what it inputs, what it shows and where it lies.
 */
public class Key {
    /** The code of the key: a code point, or a negative functional code. */
    public final int mCode;
    /** The text drawn on the key. */
    public final String mLabel;
    /** Position and size of the key's visible part, in pixels from the keyboard's top left. */
    public final int mX;
    public final int mY;
    public final int mWidth;
    public final int mHeight;
    /** The area that takes touches: the visible part plus half the gaps around it. */
    public final Rect hitBox = new Rect();

    public boolean enabled = true;
    public boolean pressed;

    private static final int[] PRESSED_STATE = { android.R.attr.state_pressed };
    private static final int[] EMPTY_STATE = {};

    public Key(final String label, final int code, final int x, final int y, final int width,
            final int height, final int horizontalGap, final int verticalGap) {
        mLabel = label;
        mCode = code;
        mX = x + horizontalGap / 2;
        mY = y + verticalGap / 2;
        mWidth = width - horizontalGap;
        mHeight = height - verticalGap;
        hitBox.set(x, y, x + width, y + height);
    }

    /**
     * A key that outputs text: the icon name, output text, label flags and background type are not
     * kept (keys here draw their label, which is also what they output).
     */
    public Key(final String label, final String iconName, final int code, final String outputText,
            final int labelFlags, final int backgroundType, final int x, final int y, final int width,
            final int height, final int horizontalGap, final int verticalGap) {
        this(label, code, x, y, width, height, horizontalGap, verticalGap);
    }

    /** Gives the drawable the pressed state while the key is pressed. */
    public void applyDrawableState(final Drawable background) {
        background.setState(pressed ? PRESSED_STATE : EMPTY_STATE);
    }

    public int getCode() {
        return mCode;
    }

    public String getLabel() {
        return mLabel;
    }

    public boolean isOnKey(final int x, final int y) {
        return hitBox.contains(x, y);
    }

    /**
     * Squared distance from the point to the nearest edge of the visible part; 0 inside it.
     */
    public int squaredDistanceToEdge(final int x, final int y) {
        final int left = mX;
        final int right = left + mWidth;
        final int top = mY;
        final int bottom = top + mHeight;
        final int edgeX = x < left ? left : (x > right ? right : x);
        final int edgeY = y < top ? top : (y > bottom ? bottom : y);
        final int dx = x - edgeX;
        final int dy = y - edgeY;
        return dx * dx + dy * dy;
    }

    @Override
    public String toString() {
        return mLabel + "/" + mCode;
    }
}
