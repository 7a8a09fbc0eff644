/*
 * Builds a StickerBinding. The sticker id maps to slot 1 of a two-entry view array, which is cast
 * into the image field, and slot 0 is the root ConstraintLayout. With no variables, mDirtyFlags
 * only marks that the initial state is pending: the constructor sets it to 1 and d() clears it.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calsara.keemojikeyboard.keyboard.R;
import com.qualeren.keyboard.utils.PlaceholderImageView;

public final class StickerBindingImpl extends StickerBinding {

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.sticker, 1);
  }

  public long mDirtyFlags = -1L;

  public StickerBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 2 is the array size: the root plus the one mapped id.
    this(bindingComponent, root, ViewDataBinding.j(bindingComponent, root, 2, sViewsWithIds));
  }

  // receives the views mapped once from the root, so the super constructor can take them
  private StickerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (PlaceholderImageView) bindings[1]);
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
