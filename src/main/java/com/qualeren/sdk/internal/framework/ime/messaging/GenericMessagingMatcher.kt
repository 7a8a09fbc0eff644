package com.qualeren.sdk.internal.framework.ime.messaging

import android.text.InputType
import android.view.inputmethod.EditorInfo

/**
 * Fallback messaging matcher.
 * Matches if:
 * 1. Input type is TEXT class.
 * 2. IME Action is SEND, NEXT, or DONE.
 * 3. Input type variation is standard TEXT, LONG_MESSAGE, or SHORT_MESSAGE.
 * 4. TYPE_TEXT_FLAG_MULTI_LINE is present.
 */
class GenericMessagingMatcher : MessagingPredicate {
    override fun matches(imeOptions: Int, inputType: Int, packageName: String): Boolean {
        // Only the action bits are compared, so flags in imeOptions don't affect the match.
        val actionMatch = (imeOptions and EditorInfo.IME_MASK_ACTION) in messagingActions
        val isTextClass = (inputType and InputType.TYPE_MASK_CLASS) == InputType.TYPE_CLASS_TEXT
        // MULTI_LINE is a flag bit outside the class and variation masks, so it is tested on its
        // own. Fields without it never match here.
        val isIncognito = (inputType and InputType.TYPE_TEXT_FLAG_MULTI_LINE) != 0
        // TYPE_TEXT_VARIATION_NORMAL is 0, so a text field with no variation set also matches.
        val variationMatch = (inputType and InputType.TYPE_MASK_VARIATION) in allowedVariations

        return actionMatch && isTextClass && isIncognito && variationMatch
    }

    companion object {
        private val messagingActions = listOf(
            EditorInfo.IME_ACTION_SEND,
            EditorInfo.IME_ACTION_NEXT,
            EditorInfo.IME_ACTION_DONE
        )
        private val allowedVariations = listOf(
            InputType.TYPE_TEXT_VARIATION_NORMAL,
            InputType.TYPE_TEXT_VARIATION_LONG_MESSAGE,
            InputType.TYPE_TEXT_VARIATION_SHORT_MESSAGE
        )
    }
}
