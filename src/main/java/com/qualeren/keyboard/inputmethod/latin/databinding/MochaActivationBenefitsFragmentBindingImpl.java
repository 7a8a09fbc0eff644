package com.qualeren.keyboard.inputmethod.latin.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calsara.keemojikeyboard.keyboard.R;

public class MochaActivationBenefitsFragmentBindingImpl extends MochaActivationBenefitsFragmentBinding {
  /**
   * Maps each view ID to its slot in the bindings array. Slot 0 is the root.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
  }
  public long mDirtyFlags = -1L;

  public MochaActivationBenefitsFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root,
        ViewDataBinding.j(bindingComponent, root, 1, sViewsWithIds));
  }

  private MochaActivationBenefitsFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 0 is the root FrameLayout; no other view has an ID.
    super(bindingComponent, root);
    ((FrameLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    synchronized(this) {
      // Only the first-bind bit exists. executeBindings just clears it because nothing is bound.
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
