/*
 * Abstract holder for one emoji section button bound to a NamedItem. inflate always returns
 * MochaVibesEmojiSectionBindingImpl, which drives the button's enabled state from that item, and
 * attachToRoot decides whether the new view is added to root.
 */
package com.qualeren.keyboard.inputmethod.latin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.ViewDataBinding;

import com.calsara.keemojikeyboard.keyboard.R;

import listitem.NamedItem;

public abstract class MochaVibesEmojiSectionBinding extends ViewDataBinding {
  public static final int layoutId = 0;

  /**
   * Assigned through setState so that the implementation can record the change.
   */
  public NamedItem state;

  public final AppCompatImageButton button;

  public MochaVibesEmojiSectionBinding(Object _bindingComponent, View _root,
      AppCompatImageButton button) {
    super(_bindingComponent, _root, 1);
    this.button = button;
  }

  public abstract void setState(NamedItem state);

  public static MochaVibesEmojiSectionBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    View view = inflater.inflate(R.layout.mocha_vibes_emoji_section, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return new MochaVibesEmojiSectionBindingImpl(null, view);
  }
}
