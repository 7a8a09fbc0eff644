package com.qualeren.keyboard.inputmethod.latin.common;

import java.util.Locale;

public final class StringUtils {
    private StringUtils() {}

    /** Number of Unicode code points in the text; 0 for null. */
    public static int codePointCount(final CharSequence text) {
        if (text == null) {
            return 0;
        }
        return Character.codePointCount(text, 0, text.length());
    }

    /** The text with its first code point in upper case for the locale. */
    public static String capitalizeFirstCodePoint(final String s, final Locale locale) {
        if (s.length() <= 1) {
            return s.toUpperCase(locale);
        }
        final int cutoff = s.offsetByCodePoints(0, 1);
        return s.substring(0, cutoff).toUpperCase(locale) + s.substring(cutoff);
    }
}
