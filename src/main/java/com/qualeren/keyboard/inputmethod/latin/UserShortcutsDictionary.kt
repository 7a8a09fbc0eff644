package com.qualeren.keyboard.inputmethod.latin

import android.content.Context
import android.provider.UserDictionary
import app.ui.Log2
import com.qualeren.keyboard.inputmethod.annotations.ExternallyReferenced
import com.qualeren.keyboard.inputmethod.latin.common.CollectionUtils
import com.qualeren.keyboard.inputmethod.latin.common.ComposedData
import com.qualeren.keyboard.inputmethod.latin.common.LocaleUtils
import com.qualeren.keyboard.inputmethod.latin.settings.SettingsValuesForSuggestion
import java.io.File
import java.util.Locale

class UserShortcutsDictionary /**
 * Creates a new user shortcut dictionary.
 */
constructor(context: Context, private val mLocale: Locale) : ExpandableBinaryDictionary(
    context,
    "shortcuts",
    mLocale,
    "user_shortcut",
    null /* dictFile */
) {
    /**
     * Used to look up entries in the user dictionary content provider.
     */
    private val mLookup: PersonalDictionaryLookup

    init {
        mLookup = PersonalDictionaryLookup(context)
        // mLookup is assigned before loading, so the overrides below that read it never see it
        // unset.
        loadDictionary()
    }

    /**
     * Returns the shortcut stored for the typed word as a suggestion.
     * Returns `null` if there is no typed word or no shortcut is found.
     */
    override fun getSuggestions(composedData: ComposedData, ngramContext: NgramContext, proximityInfoHandle: Long, settings: SettingsValuesForSuggestion, sessionId: Int, weightForLocale: Float, inputWeights : FloatArray): java.util.ArrayList<SuggestedWordInfo>? {
        // A missing typed word yields null rather than an empty list.
        val input = composedData.typedWord ?: return null

        var shortcut: String? = null
        val valuesByLocale = mLookup.valuesByLocale
        // With no stored values, no lookup runs and the result is null.
        if (!CollectionUtils.isNullOrEmpty(valuesByLocale)) {
            // Check with the country first.
            if (!mLocale.country.isEmpty()) {
                shortcut = mLookup.findValue(valuesByLocale, input, mLocale)
            }
            if (shortcut.isNullOrEmpty()) {
                // Then check with just the language.
                shortcut = mLookup.findValue(valuesByLocale, input,
                    LocaleUtils.toLanguageLocale(mLocale.language))
                if (shortcut.isNullOrEmpty()) {
                    // Finally check against the "Any" locale.
                    shortcut = mLookup.findValue(valuesByLocale, input,
                        PersonalDictionaryLookup.ANY_LOCALE)
                }
            }
        }

        // Only null counts as no shortcut. Otherwise the list always holds exactly one entry.
        return if (shortcut != null) {
            val suggestions = java.util.ArrayList<SuggestedWordInfo>()
            // A score of Int.MAX_VALUE makes the shortcut outrank any scored suggestion. Frequency
            // and touch index are 0.
            suggestions.add(SuggestedWordInfo(
                shortcut,
                "" /* prevWordsContext */,
                Int.MAX_VALUE,
                7,
                this /* sourceDict */,
                0,
                0
            ))
            suggestions
        } else {
            null /* no valid suggestions */
        }
    }

    override fun openDictionary() {
        Log2.forTag(mLookup.tag).logInfo("open()")
        mLookup.open()
        // Passing true also reports changes under descendant URIs of the user dictionary words
        // table.
        mLookup.contentResolver.registerContentObserver(
            UserDictionary.Words.CONTENT_URI, true, mLookup.observer)
    }

    override fun closeDictionary() {
        mLookup.close()
    }

    companion object {
        /**
         * Creates a UserShortcutsDictionary. Looked up by reflection.
         *
         * @param context The package's [Context].
         * @param locale The locale for the [UserShortcutsDictionary].
         * @param dictFile Unused.
         * @param dictNamePrefix Unused.
         * @param account Unused.
         */
        @JvmStatic
        @ExternallyReferenced
        fun getDictionary(
            context: Context, locale: Locale, dictFile: File?,
            dictNamePrefix: String?, account: String?
        ): UserShortcutsDictionary {
            // The signature must stay fixed for the reflective lookup. dictFile, dictNamePrefix
            // and account are ignored.
            return UserShortcutsDictionary(context, locale)
        }
    }
}
