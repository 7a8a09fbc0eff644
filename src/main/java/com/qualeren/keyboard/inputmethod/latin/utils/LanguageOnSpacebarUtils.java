package com.qualeren.keyboard.inputmethod.latin.utils;

import android.view.inputmethod.InputMethodSubtype;

import java.util.Collections;
import java.util.List;

/**
 * What the space bar needs to decide how to show the input language; RichInputMethodManager
 * updates both fields whenever the current subtype changes.
 */
public final class LanguageOnSpacebarUtils {
    private LanguageOnSpacebarUtils() {}

    public static boolean sIsSystemLanguageSameAsInputLanguage;
    public static List<InputMethodSubtype> sEnabledSubtypes = Collections.emptyList();
}
