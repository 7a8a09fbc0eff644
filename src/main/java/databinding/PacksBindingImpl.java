/*
 * Builds a PacksBinding from a root RelativeLayout. Three ids map to slots 1–3 of a four-entry
 * view array, and slots 1 and 2 become the title and packs fields. The view in slot 3 is mapped
 * but not kept in any field. With no variables, mDirtyFlags only marks that the initial state is
 * pending.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.appsflyer.R;

public final class PacksBindingImpl extends PacksBinding {

  /**
   * Ids come from two resource classes. Each slot number must line up with the cast applied to
   * that slot in the private constructor.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.title, 1);
    sViewsWithIds.put(com.calsara.keemojikeyboard.keyboard.R.id.packs, 2);
    sViewsWithIds.put(com.calsara.keemojikeyboard.keyboard.R.id.failedMessage, 3);
  }

  public long mDirtyFlags = -1L;

  public PacksBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 4 is the array size: the root at slot 0, title at 1, packs at 2 and failedMessage at 3.
    this(bindingComponent, root, ViewDataBinding.j(bindingComponent, root, 4, sViewsWithIds));
  }

  // receives the views mapped once from the root, so the super constructor can take them
  private PacksBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (TextView) bindings[1], (RecyclerView) bindings[2]);
    final TextView titleView = (TextView) bindings[1];
    final RelativeLayout mboundView0 = (RelativeLayout) bindings[0];
    mboundView0.setTag(null);
    root.setTag(com.calsara.keemojikeyboard.keyboard.R.id.dataBinding, this);
    // Setting 1 makes f() return true until the first d() call.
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
