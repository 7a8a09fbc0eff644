package com.qualeren.keyboard.inputmethod.latin.utils;

import android.view.inputmethod.InputMethodSubtype;

import com.qualeren.keyboard.inputmethod.latin.settings.SettingsSubtype;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Subtypes the user adds, kept in prefs as "locale:layout" or "locale:layout:extra" entries.
 */
public final class AdditionalSubtypeUtils {
    private AdditionalSubtypeUtils() {}

    private static final String KEYBOARD_LAYOUT_SET = "KeyboardLayoutSet=";

    public static final List<InputMethodSubtype> EMPTY_SUBTYPE_LIST = Collections.emptyList();

    /**
     * The same locale and layout always give the same id.
     */
    public static int getAdditionalSubtypeId(final String localeString, final String keyboardLayoutSetName) {
        return Arrays.hashCode(new Object[] { localeString, keyboardLayoutSetName });
    }

    /**
     * The pref entry for a subtype, the form RichInputMethodManager.loadCustomSubtypes parses:
     * locale "de" with extra value "KeyboardLayoutSet=qwertz,X" gives "de:qwertz:X", and
     * "KeyboardLayoutSet=qwerty" alone gives "de:qwerty".
     */
    public static String getPrefSubtype(final InputMethodSubtype subtype) {
        final String localeString = subtype.getLocale();
        final String extraValue = subtype.getExtraValue();
        String layoutAndRest = "";
        for (final String element : extraValue.split(",", -1)) {
            if (element.startsWith(KEYBOARD_LAYOUT_SET)) {
                layoutAndRest = extraValue.substring(extraValue.indexOf(KEYBOARD_LAYOUT_SET) + KEYBOARD_LAYOUT_SET.length());
                break;
            }
        }
        final int comma = layoutAndRest.indexOf(',');
        if (comma < 0) {
            return localeString + ":" + layoutAndRest;
        }
        return localeString + ":" + layoutAndRest.substring(0, comma) + ":" + layoutAndRest.substring(comma + 1);
    }

    public static List<InputMethodSubtype> toRawSubtypes(final List<SettingsSubtype> subtypes) {
        final ArrayList<InputMethodSubtype> rawSubtypes = new ArrayList<>(subtypes.size());
        for (final SettingsSubtype subtype : subtypes) {
            rawSubtypes.add(subtype.mSubtype);
        }
        return rawSubtypes;
    }

    /**
     * Tells subtypes apart by their pref entry, so a subtype read back from prefs matches the
     * supported one it was saved from.
     */
    public static String getSubtypeKey(final InputMethodSubtype subtype) {
        return getPrefSubtype(subtype);
    }
}
