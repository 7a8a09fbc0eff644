package com.qualeren.keyboard.inputmethod.accessibility;

import com.qualeren.keyboard.inputmethod.keyboard.KeyDetector;
import com.qualeren.keyboard.inputmethod.keyboard.MoreKeysKeyboardView;

/**
 * The accessibility delegate of a more-keys panel: announces the panel when it is shown and when
 * it goes.
 */
public class MoreKeysKeyboardAccessibilityDelegate extends KeyboardAccessibilityDelegate<MoreKeysKeyboardView> {
    public int mOpenAnnounceResId;
    public int mCloseAnnounceResId;

    public MoreKeysKeyboardAccessibilityDelegate(MoreKeysKeyboardView keyboardView, KeyDetector keyDetector) {
        super(keyboardView, keyDetector);
    }

    public void onShowMoreKeysKeyboard() {
        announceStringResource(mOpenAnnounceResId);
    }

    public void onDismissMoreKeysKeyboard() {
        announceStringResource(mCloseAnnounceResId);
    }
}
