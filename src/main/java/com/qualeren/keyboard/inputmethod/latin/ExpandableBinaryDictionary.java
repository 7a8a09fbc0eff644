package com.qualeren.keyboard.inputmethod.latin;

import android.content.Context;

import com.qualeren.keyboard.inputmethod.latin.common.ComposedData;
import com.qualeren.keyboard.inputmethod.latin.settings.SettingsValuesForSuggestion;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;

/**
 * A dictionary held in memory and filled by its subclass: openDictionary and loadAccountNames add
 * the words when it is loaded, and again after mNeedsToRecreate was set. Answers the words that
 * start with the typed word.
 */
public abstract class ExpandableBinaryDictionary extends Dictionary {
    protected final Context mContext;
    public final String mDictName;
    protected final Locale mLocale;
    protected final File mDictFile;
    protected final WordStore mBinaryDictionary = new WordStore();
    protected volatile boolean mNeedsToRecreate = true;

    /** Words with their frequency, and for each previous word the words seen after it. */
    public static final class WordStore {
        final HashMap<String, Integer> mUnigrams = new HashMap<>();
        final HashMap<String, HashSet<String>> mNextWords = new HashMap<>();

        public synchronized void addNgramEntry(final NgramContext ngramContext, final String word) {
            final CharSequence prevWord = ngramContext.mPrevWordsInfo[0].mWord;
            final String key = prevWord == null ? "" : prevWord.toString();
            HashSet<String> nextWords = mNextWords.get(key);
            if (nextWords == null) {
                nextWords = new HashSet<>();
                mNextWords.put(key, nextWords);
            }
            nextWords.add(word);
        }

        synchronized void clear() {
            mUnigrams.clear();
            mNextWords.clear();
        }
    }

    public ExpandableBinaryDictionary(final Context context, final String dictName,
            final Locale locale, final String dictType, final File dictFile) {
        super(dictType);
        mContext = context;
        mDictName = dictName;
        mLocale = locale;
        mDictFile = dictFile;
    }

    /** The file's name where there is a file, else the name with the locale ("contacts.en_US"). */
    public static String getDictName(final String name, final Locale locale, final File dictFile) {
        return dictFile != null ? dictFile.getName() : name + "." + locale;
    }

    protected void openDictionary() {
    }

    protected void closeDictionary() {
    }

    protected void loadAccountNames() {
    }

    /** Memory is the heap's; nothing to collect here. */
    protected void runGCIfRequired() {
    }

    protected void addUnigramEntry(final String word, final int frequency) {
        synchronized (mBinaryDictionary) {
            mBinaryDictionary.mUnigrams.put(word, frequency);
        }
    }

    public synchronized void loadDictionary() {
        mBinaryDictionary.clear();
        mNeedsToRecreate = false;
        openDictionary();
        loadAccountNames();
    }

    public void reloadDictionaryIfRequired() {
        if (mNeedsToRecreate) {
            loadDictionary();
        }
    }

    public synchronized void close() {
        closeDictionary();
        mBinaryDictionary.clear();
    }

    /**
     * The words starting with the typed word (ignoring case), scored by their frequency; null where
     * nothing was typed.
     */
    public ArrayList<SuggestedWordInfo> getSuggestions(final ComposedData composedData,
            final NgramContext ngramContext, final long proximityInfoHandle,
            final SettingsValuesForSuggestion settings, final int sessionId,
            final float weightForLocale, final float[] inputWeights) {
        final String typedWord = composedData.getTypedWord();
        if (typedWord == null) {
            return null;
        }
        reloadDictionaryIfRequired();
        final String prefix = typedWord.toLowerCase(mLocale);
        final ArrayList<SuggestedWordInfo> suggestions = new ArrayList<>();
        synchronized (mBinaryDictionary) {
            for (final Map.Entry<String, Integer> entry : mBinaryDictionary.mUnigrams.entrySet()) {
                if (entry.getKey().toLowerCase(mLocale).startsWith(prefix)) {
                    suggestions.add(new SuggestedWordInfo(entry.getKey(), entry.getValue(),
                            DictionaryFacilitator.KIND_COMPLETION, this, entry.getValue(), -1));
                }
            }
        }
        return suggestions;
    }
}
