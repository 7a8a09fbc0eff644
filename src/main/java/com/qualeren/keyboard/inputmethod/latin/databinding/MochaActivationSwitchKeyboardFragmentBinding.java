package com.qualeren.keyboard.inputmethod.latin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.calsara.keemojikeyboard.keyboard.R;

/**
 * Holder for the activation switch keyboard step layout
 * (mocha_activation_switch_keyboard_fragment). It binds no expressions, so it observes no fields.
 */
public abstract class MochaActivationSwitchKeyboardFragmentBinding extends ViewDataBinding {
  public final TextView description;

  public final Button switchKeyboardButton;

  public final TextView title;

  public MochaActivationSwitchKeyboardFragmentBinding(Object _bindingComponent, View _root,
      TextView description, Button switchKeyboardButton, TextView title) {
    super(_bindingComponent, _root, 0);
    this.description = description;
    this.switchKeyboardButton = switchKeyboardButton;
    this.title = title;
  }

  /**
   * Inflates mocha_activation_switch_keyboard_fragment and binds it. The views are looked up in the
   * inflated layout, so the binding is the same whether or not it is attached to the parent.
   */
  public static MochaActivationSwitchKeyboardFragmentBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    View view = inflater.inflate(R.layout.mocha_activation_switch_keyboard_fragment, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return new MochaActivationSwitchKeyboardFragmentBindingImpl(null, view);
  }
}
