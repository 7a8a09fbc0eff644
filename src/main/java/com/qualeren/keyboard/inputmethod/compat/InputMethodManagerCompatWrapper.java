/*
 * Looks up the system InputMethodManager once, when the wrapper is constructed, and exposes it as
 * a final field.
 */
package com.qualeren.keyboard.inputmethod.compat;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

/**
 * Holds the system InputMethodManager that RichInputMethodManager works through.
 */
public final class InputMethodManagerCompatWrapper {
    public final InputMethodManager mImm;

    public InputMethodManagerCompatWrapper(final Context context) {
        // getSystemService returns Object, hence the cast.
        mImm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }
}
