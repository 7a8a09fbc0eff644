/*
 * Inflates one main settings row and binds its chevron, icon and title. The layout is inflated
 * against parent with attachToRoot false, so parent only supplies layout parameters and the caller
 * must add rootView itself. Each child is looked up in turn, and the first one missing ends the
 * labelled block, which turns the current id into a resource name in a NullPointerException.
 */
package com.qualeren.keyboard.inputmethod.latin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.calsara.keemojikeyboard.keyboard.R;

import viewutil.ViewFinder;

public final class MochaSettingsMainItemBinding {
  public final ImageView chevron;

  public final ImageView icon;

  public final ConstraintLayout rootView;

  public final TextView title;

  public MochaSettingsMainItemBinding(ConstraintLayout rootView,
      ImageView chevron, ImageView icon, TextView title) {
    this.rootView = rootView;
    this.chevron = chevron;
    this.icon = icon;
    this.title = title;
  }

  public static MochaSettingsMainItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    View root = inflater.inflate(R.layout.mocha_settings_main_item, parent, false);
    int id;
    missingId: {
      id = R.id.chevron;
      ImageView chevron = (ImageView) ViewFinder.findChildViewById(root, id);
      if (chevron == null) {
        break missingId;
      }

      // The icon and title IDs come from another library's R class rather than the app's own, so
      // the layout must use those same IDs or binding fails here.
      id = com.appsflyer.R.id.icon;
      ImageView icon = (ImageView) ViewFinder.findChildViewById(root, id);
      if (icon == null) {
        break missingId;
      }

      id = com.appsflyer.R.id.title;
      TextView title = (TextView) ViewFinder.findChildViewById(root, id);
      if (title == null) {
        break missingId;
      }

      // The inflated root must be a ConstraintLayout, or this cast throws.
      return new MochaSettingsMainItemBinding((ConstraintLayout) root, chevron, icon, title);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
