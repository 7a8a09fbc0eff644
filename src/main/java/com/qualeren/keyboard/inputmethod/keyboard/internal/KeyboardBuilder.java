package com.qualeren.keyboard.inputmethod.keyboard.internal;

import android.content.Context;

/**
 * Base of the builders that fill a KeyboardParams with keys and make a Keyboard of it.
 */
public class KeyboardBuilder<KP extends KeyboardParams> {
    protected final Context mContext;
    public final KP mParams;

    public KeyboardBuilder(final Context context, final KP params) {
        mContext = context;
        mParams = params;
    }
}
