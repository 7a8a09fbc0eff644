package ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.qualeren.keyboard.utils.PlaceholderImageView;

/**
 * Holds a single placeholder image view, with zero observed local fields.
 */
public abstract class AbstractPlaceholderBinding extends ViewDataBinding {
    public final PlaceholderImageView placeholderImage;
    public static final int DEFAULT_FLAGS = 0;

    public AbstractPlaceholderBinding(final Object bindingComponent, final View root, final PlaceholderImageView placeholderImage) {
        super(bindingComponent, root, DEFAULT_FLAGS);
        this.placeholderImage = placeholderImage;
    }
}
