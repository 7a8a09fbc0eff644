/*
 * Abstract binding holder for the expand toolbar button, exposing the ButtonView and the
 * ExpandedButtonsModel it shows. inflate always creates MochaToolbarButtonExpandBindingImpl, which
 * carries the logic that ties the model to the button.
 */
package com.qualeren.keyboard.inputmethod.latin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.calsara.keemojikeyboard.keyboard.R;

import com.qualeren.keyboard.framework.toolbar.internal.ButtonView;

import keyboard.expandedbuttons.ExpandedButtonsModel;

public abstract class MochaToolbarButtonExpandBinding extends ViewDataBinding {
  public static final int layoutId = 0;

  /**
   * Assigned through setState, which the implementation overrides so the button's activated flag
   * follows this model.
   */
  public ExpandedButtonsModel state;

  public final ButtonView button;

  public MochaToolbarButtonExpandBinding(Object _bindingComponent, View _root,
      ButtonView button) {
    super(_bindingComponent, _root, 1);
    this.button = button;
  }

  public abstract void setState(ExpandedButtonsModel state);

  public static MochaToolbarButtonExpandBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // The view is inflated with attachToRoot false and then added with addView, so root supplies
    // layout parameters while the caller decides whether to attach.
    View view = inflater.inflate(R.layout.mocha_toolbar_button_expand, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return new MochaToolbarButtonExpandBindingImpl(null, view);
  }
}
