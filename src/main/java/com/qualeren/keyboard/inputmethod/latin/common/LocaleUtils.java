package com.qualeren.keyboard.inputmethod.latin.common;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

public final class LocaleUtils {
    private LocaleUtils() {}

    /**
     * Language codes written right to left, in both the old and the new codes Locale may report
     * (Hebrew "iw"/"he", Yiddish "ji"/"yi").
     */
    public static final Set<String> RTL_LANGUAGES = new HashSet<>(Arrays.asList(
            "ar", "fa", "he", "iw", "ji", "yi", "ur", "ps", "sd", "ug", "ckb", "dv"));

    /** The locale of the language alone, without country or variant. */
    public static Locale toLanguageLocale(final String language) {
        return new Locale(language);
    }
}
