/*
 * Enables or disables a recent section button from an ObservableItem's enabled field. Flag bits
 * are kept in mDirtyFlags under the instance lock: 0x4 at construction, 0x1 from setState or a
 * field 0 change, and 0x2 from a field 9 change. executeBindings reads and zeroes the flags in one
 * locked step. When any of the three bits is set, it writes the negated enabled value to the
 * button.
 */
package com.qualeren.keyboard.inputmethod.latin.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calsara.keemojikeyboard.keyboard.R;

import listitem.ObservableItem;

public class MochaVibesRecentSectionBindingImpl extends MochaVibesRecentSectionBinding {
  public long mDirtyFlags = -1L;

  public MochaVibesRecentSectionBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    super(bindingComponent, root,
        (AppCompatImageButton) ViewDataBinding.j(bindingComponent, root, 1, null)[0]);
    this.button.setTag(null);
    root.setTag(R.id.dataBinding, this);
    synchronized(this) {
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
  public final void setState(ObservableItem State) {
    n(State);
    this.state = State;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    c(7);
    m();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean stateenabled = false;
    ObservableItem state = this.state;

    // For example, flags of 0x2 after a field 9 change pass this mask, so the field is read again.
    if ((dirtyFlags & 0x7L) != 0) {

        if (state != null) {
          // read state.enabled
          stateenabled = state.enabled;
        }
        // read !state.enabled
        stateenabled = !stateenabled;
    }
    if ((dirtyFlags & 0x7L) != 0) {
      this.button.setEnabled(stateenabled);
    }
  }
  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeState((ObservableItem) object, fieldId);
    }
    return false;
  }
  /**
   * Any field id other than 0 and 9 leaves the flags untouched and returns false.
   */
  private boolean onChangeState(ObservableItem State, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 9) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
}
