/*
 * Concrete binding for the news item layout. The static table pairs five view ids with indices 1
 * to 5, and the private constructor reads those views from the same indices of the six-entry array
 * ViewDataBinding.j returns, with index 0 as the container. After handing them to
 * AbstractArticleBinding, it tags the root with this binding and sets dirtyFlags to 1 before
 * calling m(). No variables are bound, so d() only clears the flags.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calsara.keemojikeyboard.keyboard.R;
import com.qualeren.keyboard.utils.PlaceholderImageView;

public final class ArticleBinding extends AbstractArticleBinding {
    /**
     * Each value is the index the constructor reads that view from. For example, date maps to 3
     * and is cast from bindings[3].
     */
    public static final SparseIntArray SPARSE_VIEW_IDS;

    static {
        SPARSE_VIEW_IDS = new SparseIntArray();
        SPARSE_VIEW_IDS.put(R.id.placeholderImage, 1);
        SPARSE_VIEW_IDS.put(com.appsflyer.R.id.title, 2);
        SPARSE_VIEW_IDS.put(com.calsara.keemojikeyboard.keyboard.R.id.date, 3);
        SPARSE_VIEW_IDS.put(com.calsara.keemojikeyboard.keyboard.R.id.readMore, 4);
        SPARSE_VIEW_IDS.put(com.calsara.keemojikeyboard.keyboard.R.id.share, 5);
    }
    /**
     * Starts at -1, so every bit counts as set until the constructor stores 1.
     */
    public long dirtyFlags = -1L;

    public ArticleBinding(
            final DataBindingComponent bindingComponent,
            final View root) {
        this(bindingComponent, root, ViewDataBinding.j(bindingComponent, root, 6, SPARSE_VIEW_IDS));
    }

    private ArticleBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        super(bindingComponent, root, (FrameLayout) bindings[0],
                (TextView) bindings[3],
                (PlaceholderImageView) bindings[1],
                (TextView) bindings[4],
                (TextView) bindings[5],
                (TextView) bindings[2]);
        this.container.setTag(null);
        // Stores this binding on the root view under the dataBinding id, so code holding only the
        // view can reach the binding.
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.dirtyFlags = 0x1L;
        }
        m();
    }

    @Override
    public final void d() {
        // Only the flags are reset; no view is touched, because this binding has no variables to
        // apply.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean f() {
        // Reads under the same lock that the constructor and d() use to write, so a value set
        // there is seen here.
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final boolean k(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
