/*
 * Base holder for the full-screen vibe preview, keeping only its image; inflate builds the layout
 * and wraps it in MochaVibesFullScreenPreviewBindingImpl.
 */
package com.qualeren.keyboard.inputmethod.latin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.calsara.keemojikeyboard.keyboard.R;

/**
 * Holder for the full-screen vibe preview (mocha_vibes_full_screen_preview). It binds no
 * expressions, so it observes no fields.
 */
public abstract class MochaVibesFullScreenPreviewBinding extends ViewDataBinding {
  public final ImageView image;

  public MochaVibesFullScreenPreviewBinding(Object _bindingComponent, View _root,
      ImageView image) {
    super(_bindingComponent, _root, 0);
    this.image = image;
  }

  public static MochaVibesFullScreenPreviewBinding inflate(LayoutInflater inflater) {
    // With a null parent the root gets no parent layout params and is not attached; the caller
    // adds it to a view tree.
    return new MochaVibesFullScreenPreviewBindingImpl(null,
        inflater.inflate(R.layout.mocha_vibes_full_screen_preview, null, false));
  }
}
