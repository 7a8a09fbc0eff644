/*
 * Wraps an already inflated recent-searches block: bind looks up icon, title, subtitle, divider
 * and list under the given root in that order and keeps them in final fields. Lookup stops at the
 * first missing view and throws a NullPointerException carrying that view's resource name; the
 * root itself must be a LinearLayout, or the cast fails.
 */
package com.qualeren.keyboard.inputmethod.latin.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.calsara.keemojikeyboard.keyboard.R;

/**
 * Holds the views of the recent searches block (layout mocha_recent_searches).
 */
public final class MochaRecentSearchesBinding {
  public final LinearLayout rootView;

  public final ImageView icon;

  public final TextView title;

  public final TextView subtitle;

  public final View divider;

  public final RecyclerView list;

  public MochaRecentSearchesBinding(LinearLayout rootView, ImageView icon, TextView title, TextView subtitle, View divider, RecyclerView list) {
    this.rootView = rootView;
    this.icon = icon;
    this.title = title;
    this.subtitle = subtitle;
    this.divider = divider;
    this.list = list;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * MochaSearchWidgetBinding calls this on its included recent-searches view, so the IDs here are
   * searched only within that subtree.
   */
  public static MochaRecentSearchesBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = rootView.findViewById(id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      return new MochaRecentSearchesBinding((LinearLayout) rootView, icon, title, subtitle, divider, list);
    }
    // getResourceName turns the int ID into its readable resource name for the message, and throws
    // Resources.NotFoundException for an ID with no resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
