/*
 * Binds the full-screen preview layout, whose only named child is the vibe ImageView in slot 1 of
 * a two-slot array, with slot 0 cast to a FrameLayout as the root. No variables are bound, so the
 * dirty bit set at construction is the only one, and executeBindings merely clears it.
 */
package com.qualeren.keyboard.inputmethod.latin.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calsara.keemojikeyboard.keyboard.R;

public class MochaVibesFullScreenPreviewBindingImpl extends MochaVibesFullScreenPreviewBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // vibe maps to slot 1, which matches bindings[1] passed to the superclass.
    sViewsWithIds.put(R.id.vibe, 1);
  }
  public long mDirtyFlags = -1L;

  public MochaVibesFullScreenPreviewBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root,
        ViewDataBinding.j(bindingComponent, root, 2, sViewsWithIds));
  }

  private MochaVibesFullScreenPreviewBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root,
        (ImageView) bindings[1]);
    ((FrameLayout) bindings[0]).setTag(null);
    // Stores this holder on the root view under the dataBinding tag key, so code holding only the
    // view can get it back with getTag.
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
