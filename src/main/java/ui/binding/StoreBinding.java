/*
 * Ties a LoadState to the visibility of the home screen's banner, news, empty, shop and failure
 * views. The constructor reads eighteen view slots, passes seventeen to HomeBinding (slot 10 is
 * not passed), tags the root and sets flag 0x2. o() stores a new LoadState and sets flag 0x1. d()
 * takes and clears the flags under the lock and, when either low bit was set, recomputes three
 * visibilities from loadState and applies them to eight views.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.appsflyer.R;
import com.pageindicator.PageIndicatorView;

import app.home.LoadState;

public final class StoreBinding extends HomeBinding {
    public static final SparseIntArray SPARSE_VIEW_IDS;

    static {
        // Only slots 9 to 17 have id entries; slots 0 to 8 are read by the constructor without an
        // entry in this table.
        SPARSE_VIEW_IDS = new SparseIntArray();
        SPARSE_VIEW_IDS.put(R.id.scrollView, 9);
        SPARSE_VIEW_IDS.put(com.calsara.keemojikeyboard.keyboard.R.id.discoverLabel, 10);
        SPARSE_VIEW_IDS.put(com.calsara.keemojikeyboard.keyboard.R.id.themes, 11);
        SPARSE_VIEW_IDS.put(com.calsara.keemojikeyboard.keyboard.R.id.stickers, 12);
        SPARSE_VIEW_IDS.put(com.calsara.keemojikeyboard.keyboard.R.id.wallpapers, 13);
        SPARSE_VIEW_IDS.put(com.calsara.keemojikeyboard.keyboard.R.id.shopLoadingFailedMessage, 14);
        SPARSE_VIEW_IDS.put(com.calsara.keemojikeyboard.keyboard.R.id.noShopMessage, 15);
        SPARSE_VIEW_IDS.put(com.calsara.keemojikeyboard.keyboard.R.id.newsLoadingFailedMessage, 16);
        SPARSE_VIEW_IDS.put(com.calsara.keemojikeyboard.keyboard.R.id.noNewsMessage, 17);
    }
    /**
     * Stays -1 until the constructor stores 0x2. After that, bit 0x1 is set by o() and bit 0x2 by
     * the constructor, and d() adds bits 0x4 to 0x80 only to its local copy.
     */
    public long dirtyFlags = -1L;

    public StoreBinding(
            final DataBindingComponent bindingComponent,
            final View root) {
        this(bindingComponent, root, ViewDataBinding.j(bindingComponent, root, 18, SPARSE_VIEW_IDS));
    }

    private StoreBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // The casts follow HomeBinding's constructor parameter order, and each index must hold a
        // view of the cast class or a ClassCastException is thrown.
        super(bindingComponent, root, (ViewPager2) bindings[1],
                (PageIndicatorView) bindings[2],
                (RecyclerView) bindings[8],
                (TextView) bindings[6],
                (TextView) bindings[7],
                (TextView) bindings[16],
                (TextView) bindings[17],
                (TextView) bindings[15],
                (FrameLayout) bindings[0],
                (ScrollView) bindings[9],
                (RecyclerView) bindings[5],
                (TextView) bindings[3],
                (TextView) bindings[4],
                (TextView) bindings[14],
                (TextView) bindings[12],
                (TextView) bindings[11],
                (TextView) bindings[13]);
        this.banners.setTag(null);
        this.bannersIndicator.setTag(null);
        this.news.setTag(null);
        this.emptyTitle.setTag(null);
        this.emptySubtitle.setTag(null);
        this.container.setTag(null);
        this.shop.setTag(null);
        this.failedTitle.setTag(null);
        this.shopLinkButton.setTag(null);
        root.setTag(com.calsara.keemojikeyboard.keyboard.R.id.dataBinding, this);
        synchronized (this) {
            // Sets only 0x2, so the first d() still enters the 0x3 branches while loadState is
            // null.
            this.dirtyFlags = 0x2L;
        }
        m();
    }

    @Override
    public final void d() {
        long dirtyFlagsLocal;
        synchronized (this) {
            // Flags are copied and reset under the lock, so an o() call during the rebind sets its
            // bit in the field again and is picked up on the next d().
            dirtyFlagsLocal = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final LoadState loadStateData = this.loadState;
        boolean loadStateDataFailed;
        boolean loadStateDataLoading;
        boolean loadStateDataEmpty;
        int dataLoadStateFailedViewGONE = 0;
        int dataLoadStateLoadingViewVISIBLE = 0;
        int dataLoadStateEmptyViewVISIBLE = 0;

        // Example: right after construction the copy is 0x2, and 0x2 & 0x3 is non-zero. loadState
        // is null, so all three flags are false and all eight views become GONE.
        if ((dirtyFlagsLocal & 0x3L) != 0) {
            // loadState != null
            if (loadStateData != null) {
                // read loadState.failed
                loadStateDataFailed = loadStateData.getFailed();
                // read loadState.loading
                loadStateDataLoading = loadStateData.getLoading();
                // read loadState.empty
                loadStateDataEmpty = loadStateData.getEmpty();
            } else {
                loadStateDataFailed = false;
                loadStateDataLoading = false;
                loadStateDataEmpty = false;
            }
            if((dirtyFlagsLocal & 0x3L) != 0) {
                if(loadStateDataFailed) {
                        dirtyFlagsLocal |= 0x80L;
                }
                else {
                        dirtyFlagsLocal |= 0x40L;
                }
            }
            if((dirtyFlagsLocal & 0x3L) != 0) {
                if(loadStateDataLoading) {
                        dirtyFlagsLocal |= 0x20L;
                }
                else {
                        dirtyFlagsLocal |= 0x10L;
                }
            }
            if((dirtyFlagsLocal & 0x3L) != 0) {
                if(loadStateDataEmpty) {
                        dirtyFlagsLocal |= 0x8L;
                }
                else {
                        dirtyFlagsLocal |= 0x4L;
                }
            }

                // val loadState.failed ? VISIBLE : GONE
                dataLoadStateFailedViewGONE = loadStateDataFailed ? View.VISIBLE : View.GONE;
                // val loadState.loading ? VISIBLE : GONE
                dataLoadStateLoadingViewVISIBLE = loadStateDataLoading ? View.VISIBLE : View.GONE;
                // val loadState.empty ? VISIBLE : GONE
                dataLoadStateEmptyViewVISIBLE = loadStateDataEmpty ? View.VISIBLE : View.GONE;
        }
        // Views are written only when bit 0x1 or 0x2 was taken. Example: with failed true, loading
        // false and empty false, shop, failedTitle and shopLinkButton are VISIBLE, while banners,
        // bannersIndicator, news, emptyTitle and emptySubtitle are GONE.
        if ((dirtyFlagsLocal & 0x3L) != 0) {
            this.banners.setVisibility(dataLoadStateLoadingViewVISIBLE);
            this.bannersIndicator.setVisibility(dataLoadStateLoadingViewVISIBLE);
            this.news.setVisibility(dataLoadStateEmptyViewVISIBLE);
            this.emptyTitle.setVisibility(dataLoadStateEmptyViewVISIBLE);
            this.emptySubtitle.setVisibility(dataLoadStateEmptyViewVISIBLE);
            this.shop.setVisibility(dataLoadStateFailedViewGONE);
            this.failedTitle.setVisibility(dataLoadStateFailedViewGONE);
            this.shopLinkButton.setVisibility(dataLoadStateFailedViewGONE);
        }
    }

    @Override
    public final boolean f() {
        // True while any bit is still set, including the 0x2 left by the constructor until the
        // first d().
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void o(LoadState loadState) {
        // The field is assigned before the flag is set, so any d() that sees bit 0x1 reads this
        // state. The views themselves change only when d() runs.
        this.loadState = loadState;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        c(8);
        m();
    }

    @Override
    public final boolean k(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
