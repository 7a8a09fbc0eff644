/*
 * Concrete binding for the shop item layout. Slot 0 of the one-entry array from ViewDataBinding.j
 * is the PlaceholderImageView, and no id table is passed. There are no bound variables, so d()
 * only clears dirtyFlags and f() reports whether any bit remains.
 */
package ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calsara.keemojikeyboard.keyboard.R;
import com.qualeren.keyboard.utils.PlaceholderImageView;

public final class PlaceholderBinding extends AbstractPlaceholderBinding {
    public long dirtyFlags = -1L;

    public PlaceholderBinding(
            final DataBindingComponent bindingComponent,
            final View root) {
        super(bindingComponent, root, (PlaceholderImageView) ViewDataBinding.j(bindingComponent, root, 1, null)[0]);
        this.placeholderImage.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Set to 1 under the same monitor that d() and f() lock, and before m() is called.
        synchronized (this) {
            this.dirtyFlags = 0x1L;
        }
        m();
    }

    @Override
    public final void d() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean f() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final boolean k(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
