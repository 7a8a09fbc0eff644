package com.qualeren.keyboard.inputmethod.latin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.calsara.keemojikeyboard.keyboard.R;

/**
 * Holder for the activation add keyboard step layout (mocha_activation_add_keyboard_fragment). It
 * binds no expressions, so it observes no fields.
 */
public abstract class MochaActivationAddKeyboardFragmentBinding extends ViewDataBinding {
  public final Button actionButton;

  public final TextView title;

  public MochaActivationAddKeyboardFragmentBinding(Object _bindingComponent, View _root,
      Button actionButton, TextView title) {
    super(_bindingComponent, _root, 0);
    this.actionButton = actionButton;
    this.title = title;
  }

  /**
   * Inflates mocha_activation_add_keyboard_fragment and binds it. The views are looked up in the
   * inflated layout, so the binding is the same whether or not it is attached to the parent.
   */
  public static MochaActivationAddKeyboardFragmentBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    View view = inflater.inflate(R.layout.mocha_activation_add_keyboard_fragment, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return new MochaActivationAddKeyboardFragmentBindingImpl(null, view);
  }
}
