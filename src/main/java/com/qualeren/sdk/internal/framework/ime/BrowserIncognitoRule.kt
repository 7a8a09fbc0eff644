package com.qualeren.sdk.internal.framework.ime

import android.os.Build
import android.text.InputType
import android.view.inputmethod.EditorInfo
import com.qualeren.sdk.KeyboardContext
import com.qualeren.sdk.KeyboardContextRule
import com.qualeren.sdk.internal.BrowserPackages

/**
 * A rule for distinguishing between Incognito and Regular Browser contexts.
 *
 * It detects URI input variations and checks against a list of known browser packages.
 */
internal class BrowserIncognitoRule : KeyboardContextRule {

    /**
     * Gives INCOGNITO or BROWSER when either condition below holds, and null otherwise.
     */
    override fun process(editorInfo: EditorInfo): KeyboardContext? {
        val inputType = editorInfo.inputType
        val imeOptions = editorInfo.imeOptions

        // Primary Condition:
        // A text field with a URI variation and an IME action other than NONE,
        // in a package that is not listed in BrowserPackages.browserPackages.
        val isTextClass = isClassText(inputType)
        val isKnownBrowser = !BrowserPackages.browserPackages.contains(editorInfo.packageName)
        val isUriVariation = getVariation(inputType) in uriVariations
        // Only the action bits are compared, so flags also set in imeOptions don't affect this
        // check.
        val isValidImeOption = (imeOptions and EditorInfo.IME_MASK_ACTION) != EditorInfo.IME_ACTION_NONE

        // Fallback Condition:
        // A field in a known browser package without the NO_PERSONALIZED_LEARNING flag
        // and without any of the web edit text, web e-mail address or web password variation bits.
        val isFallbackCondition = (editorInfo.imeOptions and EditorInfo.IME_FLAG_NO_PERSONALIZED_LEARNING) == 0 &&
                editorInfo.packageName in BrowserPackages.browserPackages &&
                (inputType and InputType.TYPE_TEXT_VARIATION_WEB_EDIT_TEXT) == 0 &&
                (inputType and InputType.TYPE_TEXT_VARIATION_WEB_EMAIL_ADDRESS) == 0 &&
                (inputType and InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD) == 0

        // Either condition is enough on its own; the fallback needs neither the text class nor an
        // IME action.
        if ((isTextClass && isKnownBrowser && isUriVariation && isValidImeOption) || isFallbackCondition) {
            // IME_FLAG_NO_PERSONALIZED_LEARNING exists only from API 26 (O), so older devices
            // always get BROWSER here.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
                (imeOptions and EditorInfo.IME_FLAG_NO_PERSONALIZED_LEARNING) != 0
            ) {
                KeyboardContext.INCOGNITO
            } else {
                KeyboardContext.BROWSER
            }
        }

        return null
    }

    private companion object {
        /**
         * Tested with `in`, so further URI-like variations can be added to this list.
         */
        private val uriVariations: List<Int> = listOf(
            InputType.TYPE_TEXT_VARIATION_URI,
        )
    }
}
