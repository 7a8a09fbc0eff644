/*
 * Binds the vibes screen. Thirteen named views and the root go into a fourteen-slot array, and the
 * private constructor passes the named views to the superclass as fifteen view arguments, two of
 * which are always null. No variables are observed, so the dirty state is only the initial bit
 * 0x1, which executeBindings clears without touching any view.
 */
package com.qualeren.keyboard.inputmethod.latin.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calsara.keemojikeyboard.keyboard.R;
import com.qualeren.keyboard.framework.AbcBarView;
import com.qualeren.keyboard.framework.internal.ExpandableRecyclerView;

public class MochaVibesScreenBindingImpl extends MochaVibesScreenBinding {
  /**
   * Slot numbers are referenced by index in the private constructor. For example, abcBar is slot
   * 13 and is the first view argument, while searchWrapper in slot 1 is the thirteenth. Reordering
   * entries here without updating those indexes sends views to casts of the wrong type.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.searchWrapper, 1);
    sViewsWithIds.put(R.id.searchContainer, 2);
    sViewsWithIds.put(R.id.searchIconButton, 3);
    sViewsWithIds.put(R.id.search, 4);
    sViewsWithIds.put(R.id.searchClear, 5);
    sViewsWithIds.put(R.id.focus, 6);
    sViewsWithIds.put(R.id.vibes, 7);
    sViewsWithIds.put(R.id.errorBackground, 8);
    sViewsWithIds.put(R.id.errorText, 9);
    sViewsWithIds.put(R.id.divider, 10);
    sViewsWithIds.put(R.id.errorPlaceholders, 11);
    sViewsWithIds.put(R.id.errorGroup, 12);
    sViewsWithIds.put(R.id.abcBar, 13);
  }
  public long mDirtyFlags = -1L;

  public MochaVibesScreenBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root,
        ViewDataBinding.j(bindingComponent, root, 14, sViewsWithIds));
  }

  private MochaVibesScreenBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The eighth and last view arguments are passed as null rather than read from the array. The
    // root, slot 0, is tagged separately as a ConstraintLayout.
    super(bindingComponent, root,
        (AbcBarView) bindings[13],
        (View) bindings[10],
        (View) bindings[8],
        (Group) bindings[12],
        (RecyclerView) bindings[11],
        (TextView) bindings[9],
        (View) bindings[6],
        null,
        (EditText) bindings[4],
        (ImageView) bindings[5],
        (LinearLayout) bindings[2],
        (ImageView) bindings[3],
        (FrameLayout) bindings[1],
        (ExpandableRecyclerView) bindings[7],
        null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    m();
  }

  /**
   * True only before the first executeBindings, since nothing sets a bit after construction.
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
  /**
   * Always false, because this binding watches no observable fields.
   */
  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
