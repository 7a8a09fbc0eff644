/*
 * Holds the twelve views of one chat item and builds the holder from an inflated item layout. bind
 * looks up eleven child IDs in a fixed order and fails on the first one it does not find. It then
 * passes the found views, together with the root, to the constructor, which only stores them.
 */
package com.qualeren.keyboard.inputmethod.latin.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.calsara.keemojikeyboard.keyboard.R;

import viewutil.ViewFinder;

/**
 * Binds one chat bubble (mocha_jalbedor_text_item_view): robot/user markers, text, action row.
 */
public final class MochaGarmeRiaItemViewBinding {
  public final ConstraintLayout root;
  public final TextView actionCopy;
  public final TextView actionPaste;
  public final TextView actionRecompose;
  public final LinearLayout actions;
  public final TextView copyOverlay;
  public final ImageView loading;
  public final ImageView robotIcon;
  public final ImageView robotIndicator;
  public final TextView text;
  public final FrameLayout textBackground;
  public final ImageView userIndicator;

  public MochaGarmeRiaItemViewBinding(ConstraintLayout root, TextView actionCopy,
      TextView actionPaste, TextView actionRecompose, LinearLayout actions, TextView copyOverlay,
      ImageView loading, ImageView robotIcon, ImageView robotIndicator, TextView text,
      FrameLayout textBackground, ImageView userIndicator) {
    this.root = root;
    this.actionCopy = actionCopy;
    this.actionPaste = actionPaste;
    this.actionRecompose = actionRecompose;
    this.actions = actions;
    this.copyOverlay = copyOverlay;
    this.loading = loading;
    this.robotIcon = robotIcon;
    this.robotIndicator = robotIndicator;
    this.text = text;
    this.textBackground = textBackground;
    this.userIndicator = userIndicator;
  }

  /**
   * The order of ids must match the views indexes used in the constructor call below: index 3 is
   * actions and index 8 is text. Reordering one without the other casts the wrong view or throws
   * ClassCastException.
   */
  public static MochaGarmeRiaItemViewBinding bind(View rootView) {
    int[] ids = {R.id.actionCopy, R.id.actionPaste, R.id.actionRecompose, R.id.actions,
        R.id.copyOverlay, R.id.loading, R.id.robotIcon, R.id.robotIndicator, R.id.text,
        R.id.textBackground, R.id.userIndicator};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewFinder.findChildViewById(rootView, ids[i]);
      // The loop stops at the first missing ID. If copyOverlay is absent, i is 4 and the error
      // names that resource, even though the first four views were found.
      if (views[i] == null) {
        String missingId = rootView.getResources().getResourceName(ids[i]);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
    }
    // rootView itself must be a ConstraintLayout, or this cast throws.
    return new MochaGarmeRiaItemViewBinding((ConstraintLayout) rootView, (TextView) views[0],
        (TextView) views[1], (TextView) views[2], (LinearLayout) views[3], (TextView) views[4],
        (ImageView) views[5], (ImageView) views[6], (ImageView) views[7], (TextView) views[8],
        (FrameLayout) views[9], (ImageView) views[10]);
  }
}
