package com.qualeren.keyboard.inputmethod.latin;

/**
 * A source of suggested words, named by its type.
 */
public class Dictionary {
    public static final String TYPE_HARDCODED = "hardcoded";
    public static final String TYPE_USER_TYPED = "user_typed";
    public static final String TYPE_USER_HISTORY = "history";

    /** Source of words that the code puts in the suggestions itself (e.g. emoji). */
    public static final Dictionary DICTIONARY_HARDCODED = new Dictionary(TYPE_HARDCODED);

    public final String mDictType;

    public Dictionary(final String dictType) {
        mDictType = dictType;
    }
}
