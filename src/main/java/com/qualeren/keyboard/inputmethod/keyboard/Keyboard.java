package com.qualeren.keyboard.inputmethod.keyboard;

import com.qualeren.keyboard.inputmethod.keyboard.internal.KeyboardParams;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A page of keys laid out on a grid (letters, shifted letters or symbols).
 */
public class Keyboard {
    public final KeyboardId mId;
    /** Total height of the keyboard, including the padding. */
    public final int mHeight;
    /** Width and height the keys occupy. */
    public final int mOccupiedWidth;
    public final int mOccupiedHeight;

    private final List<Key> mSortedKeys;

    public Keyboard(final KeyboardId id, final int height, final int occupiedWidth,
            final int occupiedHeight, final List<Key> sortedKeys) {
        mId = id;
        mHeight = height;
        mOccupiedWidth = occupiedWidth;
        mOccupiedHeight = occupiedHeight;
        mSortedKeys = Collections.unmodifiableList(sortedKeys);
    }

    /** A keyboard of the keys a builder added to the params; it has no id. */
    public Keyboard(final KeyboardParams params) {
        this(null, params.mOccupiedHeight + params.mBottomPadding, params.mOccupiedWidth,
                params.mOccupiedHeight, new ArrayList<>(params.mSortedKeys));
    }

    /** The keys, in rows from top to bottom and in each row from left to right. */
    public List<Key> getSortedKeys() {
        return mSortedKeys;
    }

    /** The first key with the given code, or null. */
    public Key getKey(final int code) {
        for (final Key key : mSortedKeys) {
            if (key.getCode() == code) {
                return key;
            }
        }
        return null;
    }
}
