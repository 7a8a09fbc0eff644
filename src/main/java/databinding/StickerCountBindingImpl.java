/*
 * Binds a PackView to a sticker count layout. setPack stores the pack and sets dirty bit 0x1, the
 * constructor sets bit 0x2, and d() turns the pending bits into view updates. Either bit writes
 * the pack name and a plural sticker-count string into the views. Bit 0x2 also recolours the
 * title. No id table is passed, so the views come only from array slots 0–3.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.stickers.PackView;

import com.calsara.keemojikeyboard.keyboard.R;
import com.qualeren.sdk.search.internal.viewholder.SearchTextUtils;

public final class StickerCountBindingImpl extends StickerCountBinding {

  /**
   * Bit 0x1 means the pack changed and bit 0x2 means initial setup. The value is -1 until the
   * constructor replaces it.
   */
  public long mDirtyFlags = -1L;

  public StickerCountBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.j(bindingComponent, root, 4, null));
  }

  // receives the views mapped once from the root, so the super constructor can take them
  private StickerCountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 2 becomes title and slot 1 becomes count, so the argument order differs from the slot
    // order.
    super(bindingComponent, root, (TextView) bindings[2], (TextView) bindings[1], (LinearLayout) bindings[3]);
    final ConstraintLayout mboundView0 = (ConstraintLayout) bindings[0];
    mboundView0.setTag(null);
    this.title.setTag(null);
    this.count.setTag(null);
    this.container.setTag(null);
    root.setTag(R.id.dataBinding, this);
    synchronized(this) {
        // Setting only 0x2 is enough for the first d() to run both the text branch (mask 0x3) and
        // the colour branch.
        mDirtyFlags = 0x2L;
    }
    m();
  }

  @Override
  public boolean k(int variableId, Object variable, int bindingIndex) {
    // Variable id 0 is the pack; any other id reports no change.
    switch (variableId) {
        case 0 :
            return onChangePack((PackView) variable, bindingIndex);
    }
    return false;
  }

  private boolean onChangePack(PackView item, int bindingIndex) {
    // Only binding index 0 sets bit 0x1 and returns true; other indexes leave the flags as they
    // are.
    switch (bindingIndex) {
        case 0: {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
    }
    return false;
  }

  @Override
  public void d() {
      long dirtyFlags = 0;
      // The flags are read and zeroed under the lock and the views are updated outside it, so a
      // setPack call during the update sets fresh bits for the next pass.
      synchronized(this) {
          dirtyFlags = mDirtyFlags;
          mDirtyFlags = 0;
      }
      PackView pack1 = mPack;
      int intPackStickerCount = 0;
      String titleResultCountAndroidPluralsMainAppStickersCountTitlestickerCount = null;
      java.lang.String packPackName = null;
      android.content.res.Resources titleResultCountResources = null;

      // Runs for either bit. On the first update with a null pack, the name is null and the count
      // is 0, so the plural for quantity 0 is used.
      if ((dirtyFlags & 0x3L) != 0) {
              // read pack.packName
              packPackName = ((pack1 != null) ? pack1.getName() : null);
              // read pack.stickerCount
              intPackStickerCount = ((pack1 != null) ? pack1.getStickerCount() : 0);

          titleResultCountResources = title.getResources();
          titleResultCountResources.getQuantityString(R.plurals.main_app_stickers_count_stickers, intPackStickerCount, Integer.valueOf(intPackStickerCount));
          titleResultCountAndroidPluralsMainAppStickersCountTitlestickerCount = titleResultCountResources.getQuantityString(R.plurals.main_app_stickers_count_stickers, intPackStickerCount, Integer.valueOf(intPackStickerCount));
      }
      if ((dirtyFlags & 0x3L) != 0) {
          // The title receives the plural count text and the count view receives the pack name.
          t0.a_2.a(this.title, titleResultCountAndroidPluralsMainAppStickersCountTitlestickerCount);
          t0.a_2.a(this.count, packPackName);
      }
      // Within this class only the constructor sets 0x2; later setPack calls set just 0x1, so the
      // colour is applied on the first update.
      if ((dirtyFlags & 0x2L) != 0) {
          SearchTextUtils.applyTextColor(this.title, this.title.getContext().getColor(R.color.mocha_ma2), 54);
      }
  }
  @Override
  public boolean f() {
    synchronized(this) {
        return mDirtyFlags != 0;
    }
  }

  @Override
  public void setPack(PackView pack) {
    n(pack);
    this.mPack = pack;
    // The pack is stored before the bit is set, so a pass that sees 0x1 reads the new pack.
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    c(6);
    m();
  }
}
