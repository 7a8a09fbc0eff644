/*
 * Marks a field as PASSWORD by pairing its input class, read through TYPE_MASK_CLASS, with the
 * variation from getVariation: text fields match three password variations, number fields only the
 * number password one. Any other input gives null.
 */
package com.qualeren.sdk.internal.framework.ime

import android.text.InputType.TYPE_CLASS_NUMBER
import android.text.InputType.TYPE_CLASS_TEXT
import android.text.InputType.TYPE_MASK_CLASS
import android.text.InputType.TYPE_NUMBER_VARIATION_PASSWORD
import android.text.InputType.TYPE_TEXT_VARIATION_PASSWORD
import android.text.InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
import android.text.InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD
import android.view.inputmethod.EditorInfo
import com.qualeren.sdk.KeyboardContext
import com.qualeren.sdk.KeyboardContextRule

/**
 * A rule for detecting the 'PASSWORD' keyboard context.
 *
 * This context is detected if an `inputType` variation includes any of:
 * `TYPE_TEXT_VARIATION_PASSWORD`,
 * `TYPE_TEXT_VARIATION_VISIBLE_PASSWORD`,
 * `TYPE_TEXT_VARIATION_WEB_PASSWORD`, or
 * `TYPE_NUMBER_VARIATION_PASSWORD`.
 */
internal class PasswordRule : KeyboardContextRule {
    override fun process(editorInfo: EditorInfo): KeyboardContext? {
        val inputType = editorInfo.inputType
        val variation = getVariation(inputType)
        val textClass = inputType and TYPE_MASK_CLASS
        // Each variation is checked together with its class because the number password variation
        // shares its bits with a text variation, so a text field carrying those bits does not
        // match.
        if ((textClass == TYPE_CLASS_TEXT && variation in passwordVariations)
            || (textClass == TYPE_CLASS_NUMBER && variation == TYPE_NUMBER_VARIATION_PASSWORD)
        ) {
            return KeyboardContext.PASSWORD
        }

        return null
    }

    private companion object {
        /**
         * Membership is by exact value, so a text variation matches only when it equals one of
         * these three.
         */
        private val passwordVariations = listOf(
            TYPE_TEXT_VARIATION_PASSWORD,
            TYPE_TEXT_VARIATION_VISIBLE_PASSWORD,
            TYPE_TEXT_VARIATION_WEB_PASSWORD
        )
    }
}
