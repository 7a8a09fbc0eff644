/*
 * Holds the two child views of a topic row and builds them from an inflated row. It fails with a
 * NullPointerException that names the first ID not found.
 */
package com.qualeren.keyboard.inputmethod.latin.databinding;

import android.view.View;
import android.widget.TextView;

import com.calsara.keemojikeyboard.keyboard.R;

import viewutil.ViewFinder;

/**
 * Binds the chat's topic divider (mocha_jalbedor_text_topic_view).
 */
public final class MochaGarmeRiaTopicViewBinding {
  public final View root;
  public final View garmeRiaDivider;
  public final TextView garmeRiaTopicLabel;

  public MochaGarmeRiaTopicViewBinding(View root, View garmeRiaDivider,
      TextView garmeRiaTopicLabel) {
    this.root = root;
    this.garmeRiaDivider = garmeRiaDivider;
    this.garmeRiaTopicLabel = garmeRiaTopicLabel;
  }

  public static MochaGarmeRiaTopicViewBinding bind(View rootView) {
    // views[0] becomes garmeRiaDivider and views[1] the label, so this order must match the
    // constructor call. Only the label is cast; the divider stays a plain View.
    int[] ids = {R.id.garmeRiaDivider, R.id.garmeRiaTopicLabel};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewFinder.findChildViewById(rootView, ids[i]);
      if (views[i] == null) {
        String missingId = rootView.getResources().getResourceName(ids[i]);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
    }
    return new MochaGarmeRiaTopicViewBinding(rootView, views[0], (TextView) views[1]);
  }
}
