/*
 * Keeps a ButtonView's activated flag in step with ExpandedButtonsModel.getExpanded. Changes are
 * recorded as bits in mDirtyFlags under the instance lock: 0x1 when the model is replaced or
 * reports field 0, 0x2 when it reports field 1, and 0x4 for the first bind. executeBindings takes
 * and clears all bits at once. When any of the three bits is set, it re-reads the model and
 * applies the value, and a null model yields false.
 */
package com.qualeren.keyboard.inputmethod.latin.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calsara.keemojikeyboard.keyboard.R;
import com.qualeren.keyboard.framework.toolbar.internal.ButtonView;

import keyboard.expandedbuttons.ExpandedButtonsModel;

public class MochaToolbarButtonExpandBindingImpl extends MochaToolbarButtonExpandBinding {
  /**
   * Every read and write of this field after construction happens inside synchronized(this), so
   * that flag updates from setState, field callbacks and executeBindings do not overwrite each
   * other.
   */
  public long mDirtyFlags = -1L;

  public MochaToolbarButtonExpandBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    super(bindingComponent, root,
        (ButtonView) ViewDataBinding.j(bindingComponent, root, 1, null)[0]);
    this.button.setTag(null);
    root.setTag(R.id.dataBinding, this);
    synchronized(this) {
      // 0x4 is set only here, so the first executeBindings applies the model even before setState
      // is called.
      mDirtyFlags = 0x4L;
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
  public final void setState(ExpandedButtonsModel State) {
    n(State);
    this.state = State;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    c(5);
    m();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing inside one lock means bits raised after this point wait for the next
      // pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean expanded = false;
    ExpandedButtonsModel state = this.state;

    // Mask 0x7 covers all three bits. For example, flags of 0x2 from a field 1 change still
    // re-read getExpanded.
    if ((dirtyFlags & 0x7L) != 0) {
      if (state != null) {
        // read state.expanded
        expanded = state.getExpanded();
      }
    }
    if ((dirtyFlags & 0x7L) != 0) {
      if (ViewDataBinding.k >= 11) {
        this.button.setActivated(expanded);
      }
    }
  }
  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only local field 0, the state model, is handled, and any other id reports false.
    switch (localFieldId) {
      case 0 :
        return onChangeState((ExpandedButtonsModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeState(ExpandedButtonsModel State, int fieldId) {
    // Field ids other than 0 and 1 set no bit and return false.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 1) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
}
