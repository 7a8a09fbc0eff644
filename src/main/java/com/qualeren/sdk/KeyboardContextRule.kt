package com.qualeren.sdk

import android.view.inputmethod.EditorInfo
import androidx.annotation.Keep

/**
 * Tells the keyboard context of a field, or null when the rule does not apply to it.
 */
@Keep
public interface KeyboardContextRule {
    fun process(editorInfo: EditorInfo): KeyboardContext?
}
