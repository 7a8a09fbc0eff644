package com.qualeren.keyboard.inputmethod.keyboard;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;

/**
 * Colors the keyboard view draws with: a dark set in night mode, a light one otherwise.
 */
public class KeyboardTheme {
    private final boolean mNight;

    public KeyboardTheme(final Context context) {
        mNight = (context.getResources().getConfiguration().uiMode
                & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }

    public int getBackground() {
        return mNight ? Color.rgb(0x21, 0x21, 0x21) : Color.rgb(0xEC, 0xEF, 0xF1);
    }

    public int getKeyColor() {
        return mNight ? Color.rgb(0x3C, 0x3C, 0x3C) : Color.WHITE;
    }

    public int getFunctionalKeyColor() {
        return mNight ? Color.rgb(0x2C, 0x2C, 0x2C) : Color.rgb(0xCF, 0xD8, 0xDC);
    }

    public int getPressedKeyColor() {
        return mNight ? Color.rgb(0x55, 0x55, 0x55) : Color.rgb(0xB0, 0xBE, 0xC5);
    }

    public int getKeyTextColor() {
        return mNight ? Color.WHITE : Color.BLACK;
    }

    public int getGestureTextColor() {
        return getKeyTextColor();
    }
}
