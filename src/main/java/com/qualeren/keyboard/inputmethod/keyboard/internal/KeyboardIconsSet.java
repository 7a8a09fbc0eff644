package com.qualeren.keyboard.inputmethod.keyboard.internal;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;

import androidx.core.content.ContextCompat;

import com.calsara.keemojikeyboard.keyboard.R;
import com.qualeren.keyboard.inputmethod.latin.common.Constants;

/**
 * Icons drawn on functional keys instead of a label, loaded once and kept until reloadIcons.
 */
public final class KeyboardIconsSet {
    private static final SparseArray<Drawable> sIcons = new SparseArray<>();

    private KeyboardIconsSet() {}

    /** The icon of the key with the given code, or null when the key shows its label. */
    public static Drawable getIconDrawable(final Context context, final int code) {
        if (code != Constants.CODE_DELETE) {
            return null;
        }
        Drawable icon = sIcons.get(code);
        if (icon == null) {
            icon = ContextCompat.getDrawable(context, R.drawable.mocha_keyboard_theme_default_backspace);
            sIcons.put(code, icon);
        }
        return icon;
    }

    /** Drops the loaded icons, so the next draw loads them for the current theme. */
    public static void reloadIcons() {
        sIcons.clear();
    }
}
