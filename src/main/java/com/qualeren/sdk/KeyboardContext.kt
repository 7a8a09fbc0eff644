package com.qualeren.sdk

import androidx.annotation.Keep

/**
 * The kind of field the keyboard is typing into.
 */
@Keep
public enum class KeyboardContext {
    NONE,
    PASSWORD,
    MESSAGING,
    BROWSER,
    INCOGNITO,
}
