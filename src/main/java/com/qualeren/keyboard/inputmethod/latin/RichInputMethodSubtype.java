package com.qualeren.keyboard.inputmethod.latin;

import android.text.TextUtils;
import android.view.inputmethod.InputMethodSubtype;

import java.util.Locale;

/**
 * An input method subtype together with its locale.
 */
public class RichInputMethodSubtype {
    /** Null when the input method has no subtype (the system's default locale is used). */
    public final InputMethodSubtype mSubtype;
    public final Locale mLocale;

    public RichInputMethodSubtype(final InputMethodSubtype subtype) {
        mSubtype = subtype;
        mLocale = subtype != null ? localeOf(subtype) : Locale.getDefault();
    }

    public static RichInputMethodSubtype getRichInputMethodSubtype(final InputMethodSubtype subtype) {
        return new RichInputMethodSubtype(subtype);
    }

    /** The language tag when the subtype has one, else its locale string such as "en_US". */
    private static Locale localeOf(final InputMethodSubtype subtype) {
        final String languageTag = subtype.getLanguageTag();
        if (!TextUtils.isEmpty(languageTag)) {
            return Locale.forLanguageTag(languageTag);
        }
        final String[] parts = subtype.getLocale().split("_", 3);
        if (parts.length == 1) {
            return new Locale(parts[0]);
        }
        if (parts.length == 2) {
            return new Locale(parts[0], parts[1]);
        }
        return new Locale(parts[0], parts[1], parts[2]);
    }

    public Locale getLocale() {
        return mLocale;
    }
}
