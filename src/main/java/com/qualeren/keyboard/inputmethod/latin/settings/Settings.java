package com.qualeren.keyboard.inputmethod.latin.settings;

import android.content.Context;
import android.content.SharedPreferences;

import com.qualeren.sdk.internal.framework.data.SdkPreferences;

/**
 * Holds the current SettingsValues, read from the SDK's preferences.
 */
public final class Settings {
    public static final Settings instance = new Settings();

    private SettingsValues mSettingsValues;

    private Settings() {}

    /** Null until loadSettings first runs. */
    public SettingsValues getCurrent() {
        return mSettingsValues;
    }

    /** The keyboard size tag the settings screen stores ("xs" to "xl"), "m" when unset. */
    public static String readKeyboardSize(final SharedPreferences prefs) {
        return prefs.getString("pref_keyboard_size", "m");
    }

    public void loadSettings(final Context context, final InputAttributes inputAttributes) {
        mSettingsValues = new SettingsValues(SdkPreferences.INSTANCE.getPreferences(context),
                inputAttributes);
    }
}
