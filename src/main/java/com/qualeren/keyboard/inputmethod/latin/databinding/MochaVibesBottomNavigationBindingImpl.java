/*
 * Concrete holder for the bottom navigation layout, which binds views but has no variables to
 * observe. The static sViewsWithIds table maps three view IDs to slots 1 to 3 of the array passed
 * to the private constructor, and the constructor hands those slots to the superclass by type. Its
 * dirty flag only ever carries the initial bit 0x1, which executeBindings clears without touching
 * any view.
 */
package com.qualeren.keyboard.inputmethod.latin.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calsara.keemojikeyboard.keyboard.R;

public class MochaVibesBottomNavigationBindingImpl extends MochaVibesBottomNavigationBinding {
  /**
   * Slot numbers here must match the indexes read in the private constructor. Slot 0 is not in the
   * table and is read as the root ConstraintLayout, out of the four-slot array.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.sections, 1);
    sViewsWithIds.put(R.id.divider, 2);
    sViewsWithIds.put(R.id.bottomRightImage, 3);
  }
  public long mDirtyFlags = -1L;

  public MochaVibesBottomNavigationBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root,
        ViewDataBinding.j(bindingComponent, root, 4, sViewsWithIds));
  }

  private MochaVibesBottomNavigationBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root,
        (ImageView) bindings[3],
        (View) bindings[2],
        (ConstraintLayout) bindings[0],
        (RecyclerView) bindings[1]);
    // rootView is bindings[0], the ConstraintLayout root.
    this.rootView.setTag(null);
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
  /**
   * Always false, because there are no observed fields.
   */
  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
