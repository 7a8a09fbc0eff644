package com.qualeren.sdk.internal.framework.ime

import android.view.inputmethod.EditorInfo
import com.qualeren.sdk.KeyboardContext
import com.qualeren.sdk.KeyboardContextRule

/**
 * A rule for detecting the Keyboard context within the Google Keep application,
 * where the context is always [KeyboardContext.NONE].
 */
internal class GoogleKeepRule : KeyboardContextRule {
    override fun process(editorInfo: EditorInfo): KeyboardContext? {
        // The package must match exactly. A null packageName never matches, so the rule gives
        // null.
        return if (editorInfo.packageName == "com.google.android.keep") {
            KeyboardContext.NONE
        } else {
            null
        }
    }
}
