/*
 * Binds a TopicVibesSectionView to its button with dirty bits: setState or a reported change of
 * the state sets bits in mDirtyFlags, and executeBindings takes and clears them under the lock.
 * The enabled flag is reapplied for any bit, the text only for a replaced state or the first bind.
 */
package com.qualeren.keyboard.inputmethod.latin.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calsara.keemojikeyboard.keyboard.R;

import listitem.TopicVibesSectionView;

public class MochaVibesSectionBindingImpl extends MochaVibesSectionBinding {
  /**
   * Bits: 0x1 means state was replaced, 0x2 means field 9 of state changed, and 0x4 means the
   * first bind.
   */
  public long mDirtyFlags = -1L;

  public MochaVibesSectionBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root,
        (AppCompatButton) ViewDataBinding.j(bindingComponent, root, 1, null)[0]);
    this.button.setTag(null);
    // Tagging the root with this binding lets it be found again from its view.
    root.setTag(R.id.dataBinding, this);
    synchronized(this) {
      // Starts with only the first-bind bit, so the first executeBindings sets both the text and
      // the enabled flag.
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
  public final void setState(TopicVibesSectionView State) {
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
      // Reading and clearing under one lock means a bit set after this point waits for the next
      // pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean stateenabled = false;
    String statetitle = null;
    TopicVibesSectionView state = this.state;

    // As in the other section bindings, the button is the inverse of state.enabled.
    if ((dirtyFlags & 0x7L) != 0) {

        if (state != null) {
          // read state.enabled
          stateenabled = state.enabled;
        }
        // read !state.enabled
        stateenabled = !stateenabled;
      if ((dirtyFlags & 0x5L) != 0) {

          if (state != null) {
            // read state.title
            statetitle = state.title;
          }
      }
    }
    // Example: dirty 0x2 alone passes 0x7 but not 0x5, so only setEnabled runs; with a null state
    // the button ends up enabled and its text set to null.
    if ((dirtyFlags & 0x7L) != 0) {
      this.button.setEnabled(stateenabled);
    }
    if ((dirtyFlags & 0x5L) != 0) {
      this.button.setText(statetitle);
    }
  }
  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeState((TopicVibesSectionView) object, fieldId);
    }
    return false;
  }
  private boolean onChangeState(TopicVibesSectionView State, int fieldId) {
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
