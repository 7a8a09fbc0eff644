/*
 * Click listener that, on any click, calls d() on the a_2 it was built with, ignoring the clicked
 * view; PickerDialogClickListener attaches it to the picker dialogue's root view, passing the
 * cancel callback.
 */
package com.qualeren.keyboard.inputmethod.latin.settings;

import android.view.View;

import rg.a_2;

public final class CancelClickListener implements View.OnClickListener {
    public final a_2 cancel;

    public CancelClickListener(a_2 cancel) {
        this.cancel = cancel;
    }

    @Override
    public final void onClick(View view) {
        this.cancel.d();
    }
}
