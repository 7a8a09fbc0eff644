package com.qualeren.keyboard.inputmethod.latin;

import java.util.ArrayList;
import java.util.List;

/**
 * The words offered in the suggestion strip for what is being typed, with the emoji the host adds.
 */
public class SuggestedWords {
    /** The word as typed, or null when nothing is being typed. */
    public final SuggestedWordInfo mTypedWordInfo;
    public final ArrayList<SuggestedWordInfo> mSuggestedWordInfoList;
    /** Emoji offered beside the words; null when none were looked up. */
    public List<SuggestedWordInfo> mEmojiSuggestions;
    /** Whether the first word replaces the typed one on a separator; this engine never auto-corrects. */
    public final boolean mWillAutoCorrect = false;

    public SuggestedWords(final ArrayList<SuggestedWordInfo> suggestedWordInfoList,
            final SuggestedWordInfo typedWordInfo) {
        mSuggestedWordInfoList = suggestedWordInfoList;
        mTypedWordInfo = typedWordInfo;
    }

    public boolean isEmpty() {
        return mSuggestedWordInfoList.isEmpty();
    }

    public int size() {
        return mSuggestedWordInfoList.size();
    }

    public SuggestedWordInfo getInfo(final int index) {
        return mSuggestedWordInfoList.get(index);
    }

    public String getWord(final int index) {
        return mSuggestedWordInfoList.get(index).getWord();
    }
}
