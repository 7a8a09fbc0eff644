/*
 * Declares the title, count and container views and the PackView variable of a sticker count
 * layout, and leaves setPack to subclasses. It passes 1 as the local field count, where the other
 * bindings here pass 0.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.stickers.PackView;

public abstract class StickerCountBinding extends ViewDataBinding {
  public static final int DEFAULT_SIZE = 0;

  /**
   * Null until it is set; getPack returns it unchanged.
   */
  public PackView mPack;

  public StickerCountBinding(Object _bindingComponent, View _root, TextView title, TextView count,
      LinearLayout container) {
    super(_bindingComponent, _root, 1);
    this.title = title;
    this.count = count;
    this.container = container;
  }

  public final TextView title;

  public final TextView count;

  public final LinearLayout container;

  public PackView getPack() {
    return mPack;
  }

  public abstract void setPack(final PackView item);
}
