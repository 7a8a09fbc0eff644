/*
 * Abstract holder for the bottom navigation layout, exposing the corner image, the divider, the
 * root ConstraintLayout and the sections RecyclerView as final fields. It has no bindable state.
 * inflate builds MochaVibesBottomNavigationBindingImpl from the layout inflated with no parent.
 */
package com.qualeren.keyboard.inputmethod.latin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calsara.keemojikeyboard.keyboard.R;

public abstract class MochaVibesBottomNavigationBinding extends ViewDataBinding {
  public static final int layoutId = 0;

  public final ImageView bottomRightImage;

  public final View divider;

  public final ConstraintLayout rootView;

  public final RecyclerView sections;

  public MochaVibesBottomNavigationBinding(Object _bindingComponent, View _root,
      ImageView bottomRightImage, View divider, ConstraintLayout rootView,
      RecyclerView sections) {
    super(_bindingComponent, _root, 0);
    this.bottomRightImage = bottomRightImage;
    this.divider = divider;
    this.rootView = rootView;
    this.sections = sections;
  }

  public static MochaVibesBottomNavigationBinding inflate(LayoutInflater inflater) {
    // With a null parent and attachToRoot false, no layout parameters are generated for the root
    // here, so the container it is later added to supplies them.
    return new MochaVibesBottomNavigationBindingImpl(null,
        inflater.inflate(R.layout.mocha_vibes_bottom_navigation, null, false));
  }
}
