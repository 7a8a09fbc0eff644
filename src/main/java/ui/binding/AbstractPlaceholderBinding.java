/*
 * Base binding for the shop item layout, which exposes one PlaceholderImageView. inflate() returns
 * the binding DataBindingUtil produces for main_app_home_shop_item.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calsara.keemojikeyboard.keyboard.R;

import com.qualeren.keyboard.utils.PlaceholderImageView;

public abstract class AbstractPlaceholderBinding extends ViewDataBinding {
    public final PlaceholderImageView placeholderImage;
    /**
     * Zero observable local fields are passed to ViewDataBinding.
     */
    public static final int DEFAULT_FLAGS = 0;

    public AbstractPlaceholderBinding(final Object bindingComponent, final View root, final PlaceholderImageView placeholderImage) {
        super(bindingComponent, root, DEFAULT_FLAGS);
        this.placeholderImage = placeholderImage;
    }

    public static AbstractPlaceholderBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.main_app_home_shop_item, root, attachToRoot);
    }
}
