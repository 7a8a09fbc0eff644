package com.qualeren.keyboard.inputmethod.compat;

import android.provider.Settings;

/**
 * Names of Settings.Secure keys the keyboard reads.
 */
public final class SettingsSecureCompatUtils {
    /** Whether accessibility services may speak password characters. */
    public static final String ACCESSIBILITY_SPEAK_PASSWORD = Settings.Secure.ACCESSIBILITY_SPEAK_PASSWORD;

    private SettingsSecureCompatUtils() {
    }
}
