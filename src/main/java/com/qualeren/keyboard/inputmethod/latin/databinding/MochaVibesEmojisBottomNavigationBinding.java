/*
 * Base holder for the emoji bottom navigation: it reuses the slots of
 * MochaVibesBottomNavigationBinding and adds only an inflate step.
 */
package com.qualeren.keyboard.inputmethod.latin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.calsara.keemojikeyboard.keyboard.R;

/**
 * Holder for the emoji bottom navigation (mocha_vibes_emojis_bottom_navigation). Its slots are
 * those of the plain vibes bottom navigation; bottomRightImage is the delete key.
 */
public abstract class MochaVibesEmojisBottomNavigationBinding extends MochaVibesBottomNavigationBinding {
  public MochaVibesEmojisBottomNavigationBinding(Object _bindingComponent, View _root,
      ImageView bottomRightImage, View divider, ConstraintLayout rootView,
      RecyclerView sections) {
    super(_bindingComponent, _root, bottomRightImage, divider, rootView, sections);
  }

  public static MochaVibesEmojisBottomNavigationBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Inflated unattached so view is the navigation root; it is added to root only when
    // attachToRoot is true, which needs root to be non-null.
    View view = inflater.inflate(R.layout.mocha_vibes_emojis_bottom_navigation, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    // The concrete binding is MochaVibesEmojisBottomNavigationBindingImpl, built with a null
    // binding component.
    return new MochaVibesEmojisBottomNavigationBindingImpl(null, view);
  }
}
