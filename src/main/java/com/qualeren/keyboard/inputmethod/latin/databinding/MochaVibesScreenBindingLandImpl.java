package com.qualeren.keyboard.inputmethod.latin.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of the landscape vibes screen (layout-land/mocha_vibes_screen), which holds the same
 * views as the default one.
 */
public class MochaVibesScreenBindingLandImpl extends MochaVibesScreenBindingImpl {

  public MochaVibesScreenBindingLandImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
