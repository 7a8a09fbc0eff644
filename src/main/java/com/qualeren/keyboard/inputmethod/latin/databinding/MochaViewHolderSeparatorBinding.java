/*
 * Wraps an inflated separator row: bind finds its text view under the given root, which must be a
 * FrameLayout, and keeps both. With only one view to find it checks it directly instead of using a
 * labelled block; a missing view raises a NullPointerException naming its ID.
 */
package com.qualeren.keyboard.inputmethod.latin.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.calsara.keemojikeyboard.keyboard.R;

/**
 * Binds the text view of an inflated search list separator row.
 */
public final class MochaViewHolderSeparatorBinding {
  public final FrameLayout rootView;

  public final TextView textView;

  public MochaViewHolderSeparatorBinding(FrameLayout rootView, TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  public static MochaViewHolderSeparatorBinding bind(View rootView) {
    int id = R.id.textView;
    TextView textView = rootView.findViewById(id);
    if (textView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new MochaViewHolderSeparatorBinding((FrameLayout) rootView, textView);
  }
}
