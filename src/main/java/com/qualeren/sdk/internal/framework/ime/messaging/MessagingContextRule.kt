package com.qualeren.sdk.internal.framework.ime.messaging

import android.view.inputmethod.EditorInfo
import com.qualeren.sdk.KeyboardContext
import com.qualeren.sdk.KeyboardContextRule

/**
 * Composite rule for detecting messaging contexts.
 * Delegates detection to a series of [MessagingPredicate] instances.
 */
internal class MessagingContextRule : KeyboardContextRule {

    /**
     * Order doesn't change the result, since any() needs only one match; it only decides which
     * check runs first.
     */
    private val matchers = listOf(
        // App Specific Matchers
        SnapchatMatcher(),
        InstagramMatcher(),
        // Generic Matcher (Fallback)
        GenericMessagingMatcher()
    )

    /**
     * Gives MESSAGING or null, never any other context.
     */
    override fun process(editorInfo: EditorInfo): KeyboardContext? {
        // Iterate through all matchers. If any matcher returns true, we are in a messaging context.
        // We use any() as the logic is that ANY valid messaging state triggers the context.
        val isMatch = matchers.any { matcher ->
            matcher.matches(
                imeOptions = editorInfo.imeOptions,
                inputType = editorInfo.inputType,
                packageName = editorInfo.packageName
            )
        }

        return if (isMatch) KeyboardContext.MESSAGING else null
    }
}
