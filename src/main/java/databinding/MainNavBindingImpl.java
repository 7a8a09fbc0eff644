/*
 * Builds a MainNavBinding from a root view. A static table maps three layout ids to slots 1–3 of
 * the view array, and slot 0 is the root ConstraintLayout. The private constructor casts those
 * slots into the superclass fields. The binding has no variables, so mDirtyFlags only records
 * whether the initial state is still pending.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.calsara.keemojikeyboard.keyboard.R;

public final class MainNavBindingImpl extends MainNavBinding {

  /**
   * Maps layout id to array slot: toolbar to 1, fragment to 2, bottom navigation to 3. These
   * numbers must match the casts in the private constructor, or a cast fails at construction.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.fragment, 2);
    sViewsWithIds.put(R.id.bottomNavigation, 3);
  }

  /**
   * Starts at -1 (all bits set), is set to 1 by the constructor, and is cleared to 0 by d(), after
   * which f() returns false.
   */
  public long mDirtyFlags = -1L;

  public MainNavBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 4 is the array size: the root at slot 0 plus the three mapped ids.
    this(bindingComponent, root, ViewDataBinding.j(bindingComponent, root, 4, sViewsWithIds));
  }

  // receives the views mapped once from the root, so the super constructor can take them
  private MainNavBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (BottomNavigationView) bindings[3], (Toolbar) bindings[1]);
    final FrameLayout fragment = (FrameLayout) bindings[2];
    final ConstraintLayout mboundView0 = (ConstraintLayout) bindings[0];
    mboundView0.setTag(null);
    // Stores this binding on the root view under the dataBinding id, so it can be looked up from
    // the view.
    root.setTag(R.id.dataBinding, this);
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    m();
  }

  @Override
  public boolean k(int variableId, Object variable, int bindingIndex) {
    // There are no variables or observed fields, so no change is ever reported.
    return false;
  }

  @Override
  public void d() {
    // Clearing the flags is all the work, since no variable values need to be written into the
    // views.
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
