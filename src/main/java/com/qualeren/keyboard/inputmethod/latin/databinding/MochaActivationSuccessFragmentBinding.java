package com.qualeren.keyboard.inputmethod.latin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;

import com.calsara.keemojikeyboard.keyboard.R;

/**
 * Holder for the activation success step layout (mocha_activation_success_fragment). It binds no
 * expressions, so it observes no fields.
 */
public abstract class MochaActivationSuccessFragmentBinding extends ViewDataBinding {
  public final Button nextBtn;

  public final EditText textInput;

  public MochaActivationSuccessFragmentBinding(Object _bindingComponent, View _root, Button nextBtn,
      EditText textInput) {
    super(_bindingComponent, _root, 0);
    this.nextBtn = nextBtn;
    this.textInput = textInput;
  }

  /**
   * Inflates mocha_activation_success_fragment and binds it. The views are looked up in the
   * inflated layout, so the binding is the same whether or not it is attached to the parent.
   */
  public static MochaActivationSuccessFragmentBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    View view = inflater.inflate(R.layout.mocha_activation_success_fragment, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return new MochaActivationSuccessFragmentBindingImpl(null, view);
  }
}
