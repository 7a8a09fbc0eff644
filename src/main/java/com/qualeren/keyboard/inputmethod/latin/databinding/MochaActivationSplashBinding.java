package com.qualeren.keyboard.inputmethod.latin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.calsara.keemojikeyboard.keyboard.R;

/**
 * Holder for the activation splash layout (mocha_activation_splash). It binds no expressions, so it
 * observes no fields.
 */
public abstract class MochaActivationSplashBinding extends ViewDataBinding {
  public final ImageView guards;

  public final TextView privacyPolicy;

  public final Button proceedButton;

  public final FrameLayout rentals;

  public MochaActivationSplashBinding(Object _bindingComponent, View _root, ImageView guards,
      TextView privacyPolicy, Button proceedButton, FrameLayout rentals) {
    super(_bindingComponent, _root, 0);
    this.guards = guards;
    this.privacyPolicy = privacyPolicy;
    this.proceedButton = proceedButton;
    this.rentals = rentals;
  }

  /**
   * Inflates mocha_activation_splash and binds it. The views are looked up in the inflated layout,
   * so the binding is the same whether or not it is attached to the parent.
   */
  public static MochaActivationSplashBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    View view = inflater.inflate(R.layout.mocha_activation_splash, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return new MochaActivationSplashBindingImpl(null, view);
  }
}
