/*
 * Holds the single PlaceholderImageView of an inflated sticker layout as a final field, and passes
 * 0 as the local field count to ViewDataBinding.
 */
package databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.qualeren.keyboard.utils.PlaceholderImageView;

public abstract class StickerBinding extends ViewDataBinding {
  public static final int DEFAULT_SIZE = 0;

  public final PlaceholderImageView image;

  public StickerBinding(Object _bindingComponent, View _root, PlaceholderImageView image) {
    super(_bindingComponent, _root, 0);
    this.image = image;
  }
}
