package com.qualeren.keyboard.inputmethod.latin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.calsara.keemojikeyboard.keyboard.R;

/**
 * Holder for the activation benefits step layout (mocha_activation_benefits_fragment). It binds no
 * expressions, so it observes no fields.
 */
public abstract class MochaActivationBenefitsFragmentBinding extends ViewDataBinding {
  public MochaActivationBenefitsFragmentBinding(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 0);
  }

  /**
   * Inflates mocha_activation_benefits_fragment and binds it. The views are looked up in the
   * inflated layout, so the binding is the same whether or not it is attached to the parent.
   */
  public static MochaActivationBenefitsFragmentBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    View view = inflater.inflate(R.layout.mocha_activation_benefits_fragment, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return new MochaActivationBenefitsFragmentBindingImpl(null, view);
  }
}
