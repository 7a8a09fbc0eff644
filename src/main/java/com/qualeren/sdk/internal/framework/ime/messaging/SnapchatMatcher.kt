package com.qualeren.sdk.internal.framework.ime.messaging

import android.text.InputType
import android.view.inputmethod.EditorInfo

/**
 * Matcher for Snapchat messaging context.
 * Matches if:
 * 1. Package is com.snapchat.android.
 * 2. IME Action is SEND.
 * 3. Input type is TEXT class.
 * 4. Flag TYPE_TEXT_FLAG_MULTI_LINE is NOT present.
 */
class SnapchatMatcher : MessagingPredicate {
    override fun matches(imeOptions: Int, inputType: Int, packageName: String): Boolean {
        // Needed because the generic matcher requires MULTI_LINE, so this single-line field with
        // SEND would otherwise not match.
        return packageName == "com.snapchat.android" &&
                (inputType and InputType.TYPE_MASK_CLASS == InputType.TYPE_CLASS_TEXT) &&
                (imeOptions and EditorInfo.IME_MASK_ACTION == EditorInfo.IME_ACTION_SEND) &&
                (inputType and InputType.TYPE_TEXT_FLAG_MULTI_LINE) == 0
    }
}
