package com.qualeren.keyboard.inputmethod.keyboard;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;

import app.theme.ThemeStyles;
import app.theme2.DefaultThemes;
import ime.AppComponents;

/**
 * Colors the keyboard view draws with: those of the current theme once one other than the
 * built-in theme is applied, else a dark set in night mode and a light one otherwise.
 */
public class KeyboardTheme {
    private final boolean mNight;

    public KeyboardTheme(final Context context) {
        mNight = (context.getResources().getConfiguration().uiMode
                & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }

    /** The styles of the applied theme, or null while the built-in theme is current. */
    private static ThemeStyles themed() {
        final app.theme.KeyboardTheme theme = AppComponents.ComponentHolder.privateInstance.getThemeRepository().getCurrentTheme();
        return theme.getId().equals(DefaultThemes.INSTANCE.getDEFAULT().getId()) ? null : theme.getStyles();
    }

    public int getBackground() {
        final ThemeStyles styles = themed();
        if (styles != null) return styles.getKeyboardBackgroundColor();
        return mNight ? Color.rgb(0x21, 0x21, 0x21) : Color.rgb(0xEC, 0xEF, 0xF1);
    }

    public int getKeyColor() {
        final ThemeStyles styles = themed();
        if (styles != null) return styles.getKeyBordersBgColor();
        return mNight ? Color.rgb(0x3C, 0x3C, 0x3C) : Color.WHITE;
    }

    public int getFunctionalKeyColor() {
        return mNight ? Color.rgb(0x2C, 0x2C, 0x2C) : Color.rgb(0xCF, 0xD8, 0xDC);
    }

    public int getPressedKeyColor() {
        return mNight ? Color.rgb(0x55, 0x55, 0x55) : Color.rgb(0xB0, 0xBE, 0xC5);
    }

    public int getKeyTextColor() {
        final ThemeStyles styles = themed();
        if (styles != null) return styles.getKeyBordersTextColor();
        return mNight ? Color.WHITE : Color.BLACK;
    }

    public int getGestureTextColor() {
        return getKeyTextColor();
    }
}
