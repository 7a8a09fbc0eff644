/*
 * Wraps an inflated search suggestion row: bind finds its single text view under the given root
 * and keeps it with the root, which must be a FrameLayout. There is no inflate here; a missing
 * text view raises a NullPointerException naming its ID.
 */
package com.qualeren.keyboard.inputmethod.latin.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.calsara.keemojikeyboard.keyboard.R;

/**
 * Binds the text view of an inflated search suggestion row.
 */
public final class MochaViewHolderSearchSuggestionBinding {
  public final FrameLayout rootView;

  public final TextView textView;

  public MochaViewHolderSearchSuggestionBinding(FrameLayout rootView, TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  public static MochaViewHolderSearchSuggestionBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      return new MochaViewHolderSearchSuggestionBinding((FrameLayout) rootView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
