/*
 * Builds a StickersListBinding for a pack item layout. The name and stickers ids map to slots 1
 * and 2 of a three-entry view array, and slot 0 is the root ConstraintLayout. With no variables,
 * the dirty flags are set to 1 by the constructor and cleared only by d().
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calsara.keemojikeyboard.keyboard.R;

public final class PackItemBindingImpl extends StickersListBinding {

  /**
   * The slot numbers must match the casts in the private constructor. Swapping them would cast the
   * TextView to RecyclerView and throw.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.name, 1);
    sViewsWithIds.put(R.id.stickers, 2);
  }

  public long mDirtyFlags = -1L;

  public PackItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 3 is the array size: the root plus the two mapped ids.
    this(bindingComponent, root, ViewDataBinding.j(bindingComponent, root, 3, sViewsWithIds));
  }

  // receives the views mapped once from the root, so the super constructor can take them
  private PackItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (TextView) bindings[1], (RecyclerView) bindings[2]);
    final ConstraintLayout mboundView0 = (ConstraintLayout) bindings[0];
    mboundView0.setTag(null);
    root.setTag(R.id.dataBinding, this);
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    m();
  }

  @Override
  public boolean k(int variableId, Object variable, int bindingIndex) {
    return false;
  }

  @Override
  public void d() {
    synchronized(this) {
        mDirtyFlags = 0L;
    }
  }
  @Override
  public boolean f() {
    synchronized(this) {
        return mDirtyFlags != 0;
    }
  }


}
