/*
 * Wraps a quick link item: inflate builds mocha_view_holder_quick_link and passes its root to
 * bind, which finds the image view and then the title. The first missing view stops the lookup and
 * raises a NullPointerException naming that ID; the root must be a LinearLayout.
 */
package com.qualeren.keyboard.inputmethod.latin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calsara.keemojikeyboard.keyboard.R;

/**
 * Holds the views of a quick link item (layout mocha_view_holder_quick_link).
 */
public final class MochaViewHolderQuickLinkBinding {
  public final LinearLayout rootView;

  public final ImageView imageView;

  public final TextView title;

  public MochaViewHolderQuickLinkBinding(LinearLayout rootView, ImageView imageView, TextView title) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.title = title;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static MochaViewHolderQuickLinkBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Unattached so the item root is returned; addView attaches it on request and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.mocha_view_holder_quick_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MochaViewHolderQuickLinkBinding bind(View rootView) {
    int id;
    // id keeps the ID being looked up, so a missing title is reported as R.id.title.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new MochaViewHolderQuickLinkBinding((LinearLayout) rootView, imageView, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
