package com.qualeren.keyboard.inputmethod.latin;

/**
 * The last word that was composed and committed: as typed, and as committed (which differs when a
 * suggestion replaced it).
 */
public final class LastComposedWord {
    public static final LastComposedWord NOT_A_COMPOSED_WORD = new LastComposedWord("", "");

    public final String mTypedWord;
    public final CharSequence mCommittedWord;

    public LastComposedWord(final String typedWord, final CharSequence committedWord) {
        mTypedWord = typedWord;
        mCommittedWord = committedWord;
    }
}
