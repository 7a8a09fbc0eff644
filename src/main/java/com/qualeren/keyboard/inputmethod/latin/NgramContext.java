package com.qualeren.keyboard.inputmethod.latin;

/**
 * The words before the one being looked up, nearest first, at most mMaxPrevWordCount of them.
 */
public final class NgramContext {
    public static final NgramContext EMPTY_PREV_WORDS_INFO =
            new NgramContext(1, new WordInfo[] {WordInfo.EMPTY_WORD_INFO});

    /** A previous word, or the beginning of a sentence, or nothing. */
    public static final class WordInfo {
        public static final WordInfo EMPTY_WORD_INFO = new WordInfo(null, false);
        public static final WordInfo BEGINNING_OF_SENTENCE_WORD_INFO = new WordInfo(null, true);

        public final CharSequence mWord;
        public final boolean mIsBeginningOfSentence;

        public WordInfo(final CharSequence word) {
            this(word, false);
        }

        private WordInfo(final CharSequence word, final boolean isBeginningOfSentence) {
            mWord = word;
            mIsBeginningOfSentence = isBeginningOfSentence;
        }

        public boolean isValid() {
            return mWord != null || mIsBeginningOfSentence;
        }
    }

    public final int mMaxPrevWordCount;
    public final WordInfo[] mPrevWordsInfo;

    public NgramContext(final int maxPrevWordCount, final WordInfo[] prevWordsInfo) {
        mMaxPrevWordCount = maxPrevWordCount;
        mPrevWordsInfo = prevWordsInfo;
    }

    /** Whether the nearest previous word is known (a word or the beginning of a sentence). */
    public boolean isValid() {
        return mPrevWordsInfo.length > 0 && mPrevWordsInfo[0].isValid();
    }

    /** The context after this word: it becomes the nearest, the farthest drops past the maximum. */
    public NgramContext getNextNgramContext(final WordInfo wordInfo) {
        final WordInfo[] prevWordsInfo =
                new WordInfo[Math.min(mMaxPrevWordCount, mPrevWordsInfo.length + 1)];
        prevWordsInfo[0] = wordInfo;
        System.arraycopy(mPrevWordsInfo, 0, prevWordsInfo, 1, prevWordsInfo.length - 1);
        return new NgramContext(mMaxPrevWordCount, prevWordsInfo);
    }
}
