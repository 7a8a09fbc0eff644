package com.qualeren.keyboard.inputmethod.latin.utils;

import android.content.Context;
import android.content.res.Resources;

import com.calsara.keemojikeyboard.keyboard.R;

/**
 * Names of subtypes for display. Callers hold sInitializeLock, call initLocked once and then set
 * sInitialized.
 */
public final class SubtypeLocaleUtils {
    private SubtypeLocaleUtils() {}

    public static final Object sInitializeLock = new Object();
    public static boolean sInitialized = false;

    private static Resources sResources;
    private static String sResourcePackageName;

    public static void initLocked(final Context context) {
        sResources = context.getResources();
        sResourcePackageName = context.getPackageName();
    }

    /**
     * The string "subtype_<locale>_<layout>" when the app has one (e.g. subtype_en_US_qwerty), else
     * the keyboard's own name, which the supported subtypes use as their label.
     */
    public static int getSubtypeNameResId(final String localeString, final String keyboardLayoutSetName) {
        if (sResources != null) {
            final int resId = sResources.getIdentifier(
                    "subtype_" + localeString + "_" + keyboardLayoutSetName, "string", sResourcePackageName);
            if (resId != 0) {
                return resId;
            }
        }
        return R.string.mocha_keyboard_name;
    }
}
