/*
 * Wraps one recent-search row: inflate builds it from its layout, attaches it to the parent on
 * request, then finds icon, label and remove and keeps them in final fields. A missing view raises
 * a NullPointerException naming it, so every built instance holds all three.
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
 * Holds the views of one recent search row.
 */
public final class MochaRecentSearchListItemBinding {
  public final LinearLayout rootView;

  public final ImageView icon;

  public final TextView label;

  public final ImageView remove;

  public MochaRecentSearchListItemBinding(LinearLayout rootView, ImageView icon, TextView label,
      ImageView remove) {
    this.rootView = rootView;
    this.icon = icon;
    this.label = label;
    this.remove = remove;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static MochaRecentSearchListItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attach is false here so inflate returns the row, not the parent; the parent still lends its
    // layout params, and addView attaches the row when asked.
    View root = inflater.inflate(R.layout.mocha_recent_search_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    // id tracks each lookup, so a break leaves the first missing ID in it, e.g. R.id.label when
    // the label is absent.
    missingId: {
      id = R.id.icon;
      ImageView icon = root.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = root.findViewById(id);
      if (label == null) {
        break missingId;
      }

      id = R.id.remove;
      ImageView remove = root.findViewById(id);
      if (remove == null) {
        break missingId;
      }

      return new MochaRecentSearchListItemBinding((LinearLayout) root, icon, label, remove);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
