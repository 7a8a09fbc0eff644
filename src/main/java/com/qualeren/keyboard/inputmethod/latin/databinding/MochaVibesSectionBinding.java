/*
 * Base binding for a section button; inflate always returns MochaVibesSectionBindingImpl, which
 * implements setState and turns the state into the button's text and enabled flag.
 */
package com.qualeren.keyboard.inputmethod.latin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.calsara.keemojikeyboard.keyboard.R;

import listitem.TopicVibesSectionView;

/**
 * Binding for one titled section button. Its state gives the button text and decides whether the
 * button can be pressed.
 */
public abstract class MochaVibesSectionBinding extends ViewDataBinding {
  public static final int layoutId = 0;

  public TopicVibesSectionView state;

  public final AppCompatButton button;

  public MochaVibesSectionBinding(Object _bindingComponent, View _root, AppCompatButton button) {
    // The 1 is the number of observed local fields: the state object is watched as local field 0.
    super(_bindingComponent, _root, 1);
    this.button = button;
  }

  public abstract void setState(TopicVibesSectionView state);

  public static MochaVibesSectionBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Inflated unattached so the section root comes back; addView attaches it on request and needs
    // a non-null root.
    View view = inflater.inflate(R.layout.mocha_vibes_section, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return new MochaVibesSectionBindingImpl(null, view);
  }
}
