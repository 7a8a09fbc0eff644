package com.qualeren.keyboard.inputmethod.latin.settings;

import android.view.inputmethod.InputMethodSubtype;

import com.qualeren.keyboard.inputmethod.latin.RichInputMethodSubtype;

/**
 * A subtype on the language settings screen, with whether the user has it switched on.
 */
public final class SettingsSubtype {
    public final InputMethodSubtype mSubtype;
    private boolean mActive;

    public SettingsSubtype(final InputMethodSubtype subtype) {
        mSubtype = subtype;
    }

    public boolean isActive() {
        return mActive;
    }

    public void setActive(final boolean active) {
        mActive = active;
    }

    /** The language name shown on the switch, e.g. "English (United States)". */
    @Override
    public String toString() {
        return RichInputMethodSubtype.getRichInputMethodSubtype(mSubtype).getLocale().getDisplayName();
    }
}
