/*
 * Wraps an inflated search product row, which the caller inflates: bind finds the image view,
 * title and subtitle under the given root in that order and stores them with the root. A missing
 * view stops the search and raises a NullPointerException carrying that view's resource name.
 */
package com.qualeren.keyboard.inputmethod.latin.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calsara.keemojikeyboard.keyboard.R;

/**
 * Binds the views of an inflated search product row.
 */
public final class MochaViewHolderSearchProductBinding {
  public final LinearLayout rootView;

  public final ImageView imageView;

  public final TextView textViewTitle;

  public final TextView textViewSubtitle;

  public MochaViewHolderSearchProductBinding(LinearLayout rootView, ImageView imageView, TextView textViewTitle, TextView textViewSubtitle) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.textViewTitle = textViewTitle;
    this.textViewSubtitle = textViewSubtitle;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static MochaViewHolderSearchProductBinding bind(View rootView) {
    int id;
    // The label block lets every failed check share one throw; id at that point is the ID that was
    // not found, e.g. R.id.imageView if the image is missing.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = rootView.findViewById(id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.textViewSubtitle;
      TextView textViewSubtitle = rootView.findViewById(id);
      if (textViewSubtitle == null) {
        break missingId;
      }

      // ClassCastException follows if the row's root is not a LinearLayout.
      return new MochaViewHolderSearchProductBinding((LinearLayout) rootView, imageView, textViewTitle, textViewSubtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
