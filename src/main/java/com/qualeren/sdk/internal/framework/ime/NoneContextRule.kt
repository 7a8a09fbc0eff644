package com.qualeren.sdk.internal.framework.ime

import android.view.inputmethod.EditorInfo
import com.qualeren.sdk.KeyboardContext
import com.qualeren.sdk.KeyboardContextRule
import com.qualeren.sdk.internal.BrowserPackages

/**
 * A rule for detecting the 'None' keyboard context.
 *
 * This context is triggered for plain text fields (no variation) in known browsers
 * whose IME action is send, next or done.
 */
internal class NoneContextRule : KeyboardContextRule {
    override fun process(editorInfo: EditorInfo): KeyboardContext? {
        val inputType = editorInfo.inputType

        // A variation of 0 is TYPE_TEXT_VARIATION_NORMAL. The class is checked too, because
        // variation bits alone don't say which class they belong to.
        if (getVariation(inputType) == 0x0 && isClassText(inputType)) {
            // Check if the package is a known browser
            if (editorInfo.packageName in BrowserPackages.browserPackages) {
                // Check if the imeAction is send, next or done
                val imeAction = editorInfo.imeOptions and EditorInfo.IME_MASK_ACTION
                // Only the action bits are compared, so flags in imeOptions don't prevent a match.
                if (imeAction in submitActions) {
                    return KeyboardContext.NONE
                }
            }
        }

        return null
    }

    private companion object {
        /**
         * These are the same actions GenericMessagingMatcher accepts.
         */
        val submitActions = listOf(
            EditorInfo.IME_ACTION_SEND,
            EditorInfo.IME_ACTION_NEXT,
            EditorInfo.IME_ACTION_DONE
        )
    }
}
