package com.qualeren.keyboard.inputmethod.compat;

import android.view.inputmethod.InputMethodSubtype;

import java.util.Locale;

/**
 * Builds input method subtypes and reads their locales.
 */
public final class InputMethodSubtypeCompatUtils {
    private InputMethodSubtypeCompatUtils() {}

    /**
     * A subtype that is neither auxiliary nor overrides the implicit enabling, with the given label,
     * icon, locale string ("en_US"), mode ("keyboard"), extra value and id.
     */
    public static InputMethodSubtype newInputMethodSubtype(final int nameId, final int iconId,
            final String locale, final String mode, final String extraValue, final int id) {
        return new InputMethodSubtype.InputMethodSubtypeBuilder()
                .setSubtypeNameResId(nameId)
                .setSubtypeIconResId(iconId)
                .setSubtypeLocale(locale)
                .setSubtypeMode(mode)
                .setSubtypeExtraValue(extraValue)
                .setIsAuxiliary(false)
                .setOverridesImplicitlyEnabledSubtype(false)
                .setSubtypeId(id)
                .build();
    }

    /**
     * The subtype's locale string split at '_' into language, country and variant: "en_US" gives
     * Locale("en", "US").
     */
    public static Locale getLocaleObject(final InputMethodSubtype subtype) {
        final String[] parts = subtype.getLocale().split("_", 3);
        if (parts.length == 1) {
            return new Locale(parts[0]);
        }
        if (parts.length == 2) {
            return new Locale(parts[0], parts[1]);
        }
        return new Locale(parts[0], parts[1], parts[2]);
    }
}
