/*
 * Binds the landscape search bar. Four IDs map to slots 1 to 4 of a five-slot array and are passed
 * to the superclass as the search field, the clear button, the container and the icon button, in
 * that argument order, with slot 0 cast to the FrameLayout root. No variables are observed, and
 * the single initial dirty bit is cleared by the first executeBindings.
 */
package com.qualeren.keyboard.inputmethod.latin.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calsara.keemojikeyboard.keyboard.R;

public class MochaVibesLandSearchBindingImpl extends MochaVibesLandSearchBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Table order differs from argument order. For example, search sits in slot 3 but is the first
    // view argument, while searchContainer in slot 1 is the third.
    sViewsWithIds.put(R.id.searchContainer, 1);
    sViewsWithIds.put(R.id.searchIconButton, 2);
    sViewsWithIds.put(R.id.search, 3);
    sViewsWithIds.put(R.id.searchClear, 4);
  }
  public long mDirtyFlags = -1L;

  public MochaVibesLandSearchBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root,
        ViewDataBinding.j(bindingComponent, root, 5, sViewsWithIds));
  }

  private MochaVibesLandSearchBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root,
        (EditText) bindings[3],
        (ImageView) bindings[4],
        (LinearLayout) bindings[1],
        (ImageView) bindings[2]);
    ((FrameLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    m();
  }

  /**
   * Reports pending work only while the initial bit 0x1 is still set.
   */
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
