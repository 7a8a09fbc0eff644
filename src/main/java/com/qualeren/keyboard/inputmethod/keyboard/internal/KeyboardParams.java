package com.qualeren.keyboard.inputmethod.keyboard.internal;

import com.qualeren.keyboard.inputmethod.keyboard.Key;

import java.util.ArrayList;

/**
 * The geometry of a keyboard being built, in pixels, and the keys added so far.
 */
public class KeyboardParams {
    public int mOccupiedWidth;
    public int mOccupiedHeight;
    public int mTopPadding;
    public int mBottomPadding;
    public int mLeftPadding;
    public int mRightPadding;
    public int mDefaultRowHeight;
    public int mHorizontalGap;
    public int mVerticalGap;

    public final ArrayList<Key> mSortedKeys = new ArrayList<>();

    public void onAddKey(final Key key) {
        mSortedKeys.add(key);
    }
}
