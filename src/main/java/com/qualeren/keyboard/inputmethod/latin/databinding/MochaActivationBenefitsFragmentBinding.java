package com.qualeren.keyboard.inputmethod.latin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.calsara.keemojikeyboard.keyboard.R;
import com.qualeren.keyboard.framework.activation.internal.benefits.SliderIndicatorView;

/**
 * Holder for the activation benefits step layout (mocha_activation_benefits_fragment). It binds no
 * expressions, so it observes no fields.
 */
public abstract class MochaActivationBenefitsFragmentBinding extends ViewDataBinding {
  public final SliderIndicatorView indicator;

  public final Button nextButton;

  public final ViewPager2 pager;

  public MochaActivationBenefitsFragmentBinding(Object _bindingComponent, View _root,
      SliderIndicatorView indicator, Button nextButton, ViewPager2 pager) {
    super(_bindingComponent, _root, 0);
    this.indicator = indicator;
    this.nextButton = nextButton;
    this.pager = pager;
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
