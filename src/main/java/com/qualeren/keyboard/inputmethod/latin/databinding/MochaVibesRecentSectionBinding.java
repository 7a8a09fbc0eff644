/*
 * Abstract holder for a recent section button bound directly to an ObservableItem. inflate always
 * returns MochaVibesRecentSectionBindingImpl, which sets the button's enabled state from the item,
 * and the view is added to root only when attachToRoot is true.
 */
package com.qualeren.keyboard.inputmethod.latin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.ViewDataBinding;

import com.calsara.keemojikeyboard.keyboard.R;

import listitem.ObservableItem;

public abstract class MochaVibesRecentSectionBinding extends ViewDataBinding {
  public static final int layoutId = 0;

  /**
   * Assigned through setState, which raises the dirty bit along with it.
   */
  public ObservableItem state;

  public final AppCompatImageButton button;

  public MochaVibesRecentSectionBinding(Object _bindingComponent, View _root,
      AppCompatImageButton button) {
    super(_bindingComponent, _root, 1);
    this.button = button;
  }

  public abstract void setState(ObservableItem state);

  public static MochaVibesRecentSectionBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    View view = inflater.inflate(R.layout.mocha_vibes_recent_section, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return new MochaVibesRecentSectionBindingImpl(null, view);
  }
}
