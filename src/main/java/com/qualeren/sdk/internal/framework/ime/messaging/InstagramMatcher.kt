package com.qualeren.sdk.internal.framework.ime.messaging

import android.text.InputType
import android.view.inputmethod.EditorInfo

/**
 * Matcher for Instagram messaging context.
 * Matches if:
 * 1. Package is com.instagram.android.
 * 2. IME Action is NONE.
 * 3. Input type is TEXT class.
 * 4. Flag TYPE_TEXT_FLAG_MULTI_LINE is present.
 */
class InstagramMatcher : MessagingPredicate {
    override fun matches(imeOptions: Int, inputType: Int, packageName: String): Boolean {
        // In Kotlin, infix `and` binds tighter than `==`, so each mask is applied before
        // comparing. Action NONE is accepted here, which the generic matcher never does.
        return packageName == "com.instagram.android" &&
                (inputType and InputType.TYPE_MASK_CLASS == InputType.TYPE_CLASS_TEXT) &&
                (imeOptions and EditorInfo.IME_MASK_ACTION == EditorInfo.IME_ACTION_NONE) &&
                (inputType and InputType.TYPE_TEXT_FLAG_MULTI_LINE) != 0
    }
}
