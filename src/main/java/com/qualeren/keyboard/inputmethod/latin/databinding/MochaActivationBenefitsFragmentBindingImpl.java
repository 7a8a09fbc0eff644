/*
 * Binds the benefits step layout, whose pager, indicator and next button come from the slots that
 * sViewsWithIds assigns. The constructor hands those views to the base class in the order of the
 * base constructor's parameters, stores this binding on the root view under R.id.dataBinding and
 * marks it dirty. executeBindings only clears that mark, as there is nothing to evaluate.
 */
package com.qualeren.keyboard.inputmethod.latin.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.viewpager2.widget.ViewPager2;

import com.calsara.keemojikeyboard.keyboard.R;
import com.qualeren.keyboard.framework.activation.internal.benefits.SliderIndicatorView;

public class MochaActivationBenefitsFragmentBindingImpl extends MochaActivationBenefitsFragmentBinding {
  /**
   * Maps each view ID to its slot in the bindings array. Slot 0 is the root.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.pager, 1);
    sViewsWithIds.put(R.id.indicator, 2);
    sViewsWithIds.put(R.id.nextButton, 3);
  }
  public long mDirtyFlags = -1L;

  public MochaActivationBenefitsFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Asks for 4 slots: the root view at 0 and the mapped views at 1, 2 and 3.
    this(bindingComponent, root,
        ViewDataBinding.j(bindingComponent, root, 4, sViewsWithIds));
  }

  /**
   * Arguments follow the base constructor (indicator, nextButton, pager), not slot order, so
   * indicator takes slot 2 and pager takes slot 1.
   */
  private MochaActivationBenefitsFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots follow the map: 1 pager, 2 indicator, 3 nextButton, and 0 the root LinearLayout.
    super(bindingComponent, root,
        (SliderIndicatorView) bindings[2],
        (Button) bindings[3],
        (ViewPager2) bindings[1]);
    ((LinearLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    m();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
