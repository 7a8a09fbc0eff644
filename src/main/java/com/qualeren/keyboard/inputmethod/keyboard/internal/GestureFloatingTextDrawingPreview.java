package com.qualeren.keyboard.inputmethod.keyboard.internal;

import com.qualeren.keyboard.inputmethod.keyboard.KeyboardTheme;

/**
 * Style of the floating text shown above the keyboard during a gesture; the host resets the text
 * color from the theme when the theme changes.
 */
public class GestureFloatingTextDrawingPreview {
    public final KeyboardTheme mTheme;
    public int mTextColor;

    public GestureFloatingTextDrawingPreview(final KeyboardTheme theme) {
        mTheme = theme;
        mTextColor = theme.getGestureTextColor();
    }
}
