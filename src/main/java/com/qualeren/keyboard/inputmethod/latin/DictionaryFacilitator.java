package com.qualeren.keyboard.inputmethod.latin;

import android.content.Context;

import com.qualeren.keyboard.inputmethod.latin.common.ComposedData;
import com.qualeren.keyboard.inputmethod.latin.settings.Settings;
import com.qualeren.keyboard.inputmethod.latin.settings.SettingsValues;
import com.qualeren.keyboard.inputmethod.latin.settings.SettingsValuesForSuggestion;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Looks up the words to suggest for what is being typed: the shortcuts of the user dictionary, the
 * contact names (where the settings allow) and the user's own history: with personalized
 * dictionaries on, every word committed in this session is remembered with how often it was used.
 */
public class DictionaryFacilitator {
    /** Kinds stored in the low byte of SuggestedWordInfo.kindAndFlags. */
    public static final int KIND_TYPED = 0;
    public static final int KIND_COMPLETION = 2;

    private static final Dictionary DICTIONARY_USER_TYPED = new Dictionary(Dictionary.TYPE_USER_TYPED);
    private static final Dictionary DICTIONARY_USER_HISTORY = new Dictionary(Dictionary.TYPE_USER_HISTORY);

    private static final SettingsValuesForSuggestion SETTINGS_FOR_SUGGESTION =
            new SettingsValuesForSuggestion();

    private final ArrayList<ExpandableBinaryDictionary> mSubDictionaries = new ArrayList<>();
    private Locale mLocale;
    private boolean mUseContactsDict;

    /** Lower-cased word -> (word as last committed, use count). */
    private final HashMap<String, String> mWords = new HashMap<>();
    private final HashMap<String, Integer> mCounts = new HashMap<>();

    /**
     * Remembers a committed word; single letters, words with no letter and words typed with
     * personalized dictionaries off are not kept.
     */
    public void addToUserHistory(final String word, final Locale locale) {
        if (word.codePointCount(0, word.length()) < 2 || !usePersonalizedDicts()) {
            return;
        }
        boolean hasLetter = false;
        for (int i = 0; i < word.length(); i++) {
            hasLetter |= Character.isLetter(word.charAt(i));
        }
        if (!hasLetter) {
            return;
        }
        final String key = word.toLowerCase(locale);
        mWords.put(key, word);
        final Integer count = mCounts.get(key);
        mCounts.put(key, count == null ? 1 : count + 1);
    }

    /**
     * Makes the dictionaries for the locale and settings, through the getDictionary factory each
     * dictionary class holds; kept while neither changes.
     */
    public void resetDictionaries(final Context context, final Locale locale,
            final SettingsValues settingsValues) {
        if (locale.equals(mLocale) && settingsValues.mUseContactsDict == mUseContactsDict) {
            return;
        }
        for (final ExpandableBinaryDictionary dictionary : mSubDictionaries) {
            dictionary.close();
        }
        mSubDictionaries.clear();
        mLocale = locale;
        mUseContactsDict = settingsValues.mUseContactsDict;
        mSubDictionaries.add(getSubDict(UserShortcutsDictionary.class, context, locale));
        if (mUseContactsDict) {
            mSubDictionaries.add(getSubDict(ContactsBinaryDictionary.class, context, locale));
        }
    }

    private static ExpandableBinaryDictionary getSubDict(final Class<?> dictClass,
            final Context context, final Locale locale) {
        try {
            return (ExpandableBinaryDictionary) dictClass.getMethod("getDictionary", Context.class,
                    Locale.class, File.class, String.class, String.class)
                    .invoke(null, context, locale, null, "", null);
        } catch (final ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static boolean usePersonalizedDicts() {
        return Settings.instance.getCurrent().mUsePersonalizedDicts;
    }

    public SuggestedWordInfo createTypedWordInfo(final String typedWord) {
        return new SuggestedWordInfo(typedWord, Integer.MAX_VALUE, KIND_TYPED,
                DICTIONARY_USER_TYPED, -1, -1);
    }

    /**
     * The dictionaries' words for the typed word, and remembered words that start with the typed
     * word (ignoring case) and are longer than it; best scored first, without the typed word and
     * repeats, at most maxCount. A remembered word keeps the case of the typed word's first letter.
     * Remembered words are offered only with personalized dictionaries on.
     */
    public ArrayList<SuggestedWordInfo> getSuggestions(final String typedWord, final Locale locale,
            final int maxCount) {
        final ArrayList<SuggestedWordInfo> suggestions = new ArrayList<>();
        if (typedWord.isEmpty()) {
            return suggestions;
        }
        final ComposedData composedData = new ComposedData(typedWord);
        for (final ExpandableBinaryDictionary dictionary : mSubDictionaries) {
            final ArrayList<SuggestedWordInfo> words = dictionary.getSuggestions(composedData,
                    NgramContext.EMPTY_PREV_WORDS_INFO, 0, SETTINGS_FOR_SUGGESTION, 0, 1f,
                    new float[0]);
            if (words != null) {
                suggestions.addAll(words);
            }
        }
        final String prefix = typedWord.toLowerCase(locale);
        final ArrayList<Map.Entry<String, Integer>> matches = new ArrayList<>();
        final boolean personalized = usePersonalizedDicts();
        for (final Map.Entry<String, Integer> entry : mCounts.entrySet()) {
            if (personalized && entry.getKey().startsWith(prefix)
                    && entry.getKey().length() > prefix.length()) {
                matches.add(entry);
            }
        }
        Collections.sort(matches, (a, b) -> b.getValue() - a.getValue());
        final boolean firstCapitalized = Character.isUpperCase(typedWord.codePointAt(0));
        for (int i = 0; i < matches.size() && i < maxCount; i++) {
            final Map.Entry<String, Integer> match = matches.get(i);
            String word = mWords.get(match.getKey());
            if (firstCapitalized) {
                word = Suggest.Companion.adjustWordCase(
                        new SuggestedWordInfo(word, 0, KIND_COMPLETION, DICTIONARY_USER_HISTORY, 0, -1),
                        locale, false, true, 0).getWord();
            }
            suggestions.add(new SuggestedWordInfo(word, match.getValue(), KIND_COMPLETION,
                    DICTIONARY_USER_HISTORY, match.getValue(), -1));
        }
        Collections.sort(suggestions, (a, b) -> Integer.compare(b.getScore(), a.getScore()));
        SuggestedWordInfo.Companion.removeDups(typedWord, suggestions);
        while (suggestions.size() > maxCount) {
            suggestions.remove(suggestions.size() - 1);
        }
        return suggestions;
    }
}
