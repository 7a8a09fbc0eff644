/*
 * Switches the current input method and subtype off the calling thread. The constructor captures
 * the window token, IME id and subtype, and doInBackground passes them to
 * InputMethodManager.setInputMethodAndSubtype on the AsyncTask's worker thread.
 */
package com.qualeren.keyboard.inputmethod.latin;

import android.os.AsyncTask;
import android.os.IBinder;
import android.view.inputmethod.InputMethodManager;
import android.view.inputmethod.InputMethodSubtype;

class SetInputMethodTask extends AsyncTask<Void, Void, Void> {
    private final InputMethodManager mImm;
    private final IBinder mToken;
    private final String mImeId;
    private final InputMethodSubtype mSubtype;

    SetInputMethodTask(InputMethodManager imm, IBinder token, String imeId, InputMethodSubtype subtype) {
        this.mImm = imm;
        this.mToken = token;
        this.mImeId = imeId;
        this.mSubtype = subtype;
    }

    @Override
    protected Void doInBackground(Void... params) {
        mImm.setInputMethodAndSubtype(mToken, mImeId, mSubtype);
        return null;
    }
}
