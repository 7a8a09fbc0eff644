/*
 * Wraps the search widget: inflate builds it from mocha_search_widget and hands the root to bind,
 * which finds the label, settings cogwheel, both lists, the recent-searches block, logo and logo
 * label in that order. The recent-searches block is bound through MochaRecentSearchesBinding, so
 * its own missing views fail there with their own IDs before the logo is looked up. Any missing
 * view raises a NullPointerException naming its ID.
 */
package com.qualeren.keyboard.inputmethod.latin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.calsara.keemojikeyboard.keyboard.R;

/**
 * Holds the views of the search widget (layout mocha_search_widget).
 */
public final class MochaSearchWidgetBinding {
  public final LinearLayout rootView;

  public final TextView mochaSearchLabel;

  public final ImageView mochaSettingsCogwheel;

  public final RecyclerView mochaQuickLinksHorizontalList;

  public final RecyclerView mochaRecyclerView;

  public final MochaRecentSearchesBinding recentSearches;

  public final ImageView mochaLogo;

  public final TextView mochaLogoLabel;

  public MochaSearchWidgetBinding(LinearLayout rootView, TextView mochaSearchLabel, ImageView mochaSettingsCogwheel, RecyclerView mochaQuickLinksHorizontalList, RecyclerView mochaRecyclerView, MochaRecentSearchesBinding recentSearches, ImageView mochaLogo, TextView mochaLogoLabel) {
    this.rootView = rootView;
    this.mochaSearchLabel = mochaSearchLabel;
    this.mochaSettingsCogwheel = mochaSettingsCogwheel;
    this.mochaQuickLinksHorizontalList = mochaQuickLinksHorizontalList;
    this.mochaRecyclerView = mochaRecyclerView;
    this.recentSearches = recentSearches;
    this.mochaLogo = mochaLogo;
    this.mochaLogoLabel = mochaLogoLabel;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static MochaSearchWidgetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Not attached by inflate, so the widget root, not the parent, goes to bind; addView attaches
    // it on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.mocha_search_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MochaSearchWidgetBinding bind(View rootView) {
    // id holds the ID of the lookup in progress; on a break it names the view that was not found,
    // e.g. R.id.mochaLogo when only the logo is absent.
    int id;
    missingId: {
      id = R.id.mochaSearchLabel;
      TextView mochaSearchLabel = rootView.findViewById(id);
      if (mochaSearchLabel == null) {
        break missingId;
      }

      id = R.id.mochaSettingsCogwheel;
      ImageView mochaSettingsCogwheel = rootView.findViewById(id);
      if (mochaSettingsCogwheel == null) {
        break missingId;
      }

      id = R.id.mochaQuickLinksHorizontalList;
      RecyclerView mochaQuickLinksHorizontalList = rootView.findViewById(id);
      if (mochaQuickLinksHorizontalList == null) {
        break missingId;
      }

      id = R.id.mochaRecyclerView;
      RecyclerView mochaRecyclerView = rootView.findViewById(id);
      if (mochaRecyclerView == null) {
        break missingId;
      }

      id = R.id.recentSearches;
      View recentSearchesView = rootView.findViewById(id);
      if (recentSearchesView == null) {
        break missingId;
      }
      // The nested bind searches inside recentSearchesView only and casts it to LinearLayout; it
      // throws rather than returning null, so no check follows.
      MochaRecentSearchesBinding recentSearches = MochaRecentSearchesBinding.bind(recentSearchesView);

      id = R.id.mochaLogo;
      ImageView mochaLogo = rootView.findViewById(id);
      if (mochaLogo == null) {
        break missingId;
      }

      id = R.id.mochaLogoLabel;
      TextView mochaLogoLabel = rootView.findViewById(id);
      if (mochaLogoLabel == null) {
        break missingId;
      }

      // rootView must be a LinearLayout here, or the cast throws.
      return new MochaSearchWidgetBinding((LinearLayout) rootView, mochaSearchLabel, mochaSettingsCogwheel, mochaQuickLinksHorizontalList, mochaRecyclerView, recentSearches, mochaLogo, mochaLogoLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
