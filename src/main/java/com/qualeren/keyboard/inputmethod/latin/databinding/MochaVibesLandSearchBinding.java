/*
 * Base holder for the landscape search bar: it keeps the search field, clear and back buttons and
 * their container, and inflate wraps a freshly built layout in MochaVibesLandSearchBindingImpl.
 */
package com.qualeren.keyboard.inputmethod.latin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.calsara.keemojikeyboard.keyboard.R;

/**
 * Holder for the landscape search bar layout (mocha_vibes_land_search). It binds no expressions.
 */
public abstract class MochaVibesLandSearchBinding extends ViewDataBinding {
  public final EditText search;

  public final ImageView clearButton;

  public final LinearLayout searchContainer;

  public final ImageView backButton;

  public MochaVibesLandSearchBinding(Object _bindingComponent, View _root, EditText search,
      ImageView clearButton, LinearLayout searchContainer, ImageView backButton) {
    super(_bindingComponent, _root, 0);
    this.search = search;
    this.clearButton = clearButton;
    this.searchContainer = searchContainer;
    this.backButton = backButton;
  }

  public static MochaVibesLandSearchBinding inflate(LayoutInflater inflater) {
    // Inflated with no parent, so the root is detached and has no parent layout params until the
    // caller adds it somewhere.
    return new MochaVibesLandSearchBindingImpl(null,
        inflater.inflate(R.layout.mocha_vibes_land_search, null, false));
  }
}
