/*
 * Binds the emoji bottom navigation layout, which has no variables. Three IDs map to slots 1 to 3
 * of a four-slot array, and the private constructor casts each slot to the type its superclass
 * expects, with slot 0 cast to the root ConstraintLayout. The dirty flag starts at 0x1 and nothing
 * raises it again, so hasPendingBindings is true only until the first executeBindings, which just
 * clears it.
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

public class MochaVibesEmojisBottomNavigationBindingImpl extends MochaVibesEmojisBottomNavigationBinding {
  /**
   * Changing a slot number here requires changing the matching bindings index in the private
   * constructor, because the casts depend on it.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.sections, 1);
    sViewsWithIds.put(R.id.divider, 2);
    sViewsWithIds.put(R.id.bottomRightImage, 3);
  }
  public long mDirtyFlags = -1L;

  public MochaVibesEmojisBottomNavigationBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root,
        ViewDataBinding.j(bindingComponent, root, 4, sViewsWithIds));
  }

  private MochaVibesEmojisBottomNavigationBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root,
        (ImageView) bindings[3],
        (View) bindings[2],
        (ConstraintLayout) bindings[0],
        (RecyclerView) bindings[1]);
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
  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observed fields exist, so every field notification returns false.
    return false;
  }
}
