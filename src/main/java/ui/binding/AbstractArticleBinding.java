/*
 * Declares the typed views of the news item layout and inflates that layout through
 * DataBindingUtil. The concrete subclass is whatever binding data binding maps to
 * main_app_home_news_item.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calsara.keemojikeyboard.keyboard.R;

import com.qualeren.keyboard.utils.PlaceholderImageView;

public abstract class AbstractArticleBinding extends ViewDataBinding {
    public final FrameLayout container;
    public final TextView date;
    public final PlaceholderImageView placeholderImage;
    public final TextView readMore;
    public final TextView share;
    public final TextView title;
    /**
     * Passed to ViewDataBinding as its local-field count. Zero means no observable fields are
     * declared for this binding.
     */
    public static final int DEFAULT_FLAGS = 0;

    public AbstractArticleBinding(final Object bindingComponent, final View root, final FrameLayout container, final TextView date, final PlaceholderImageView placeholderImage, final TextView readMore, final TextView share, final TextView title) {
        super(bindingComponent, root, DEFAULT_FLAGS);
        this.container = container;
        this.date = date;
        this.placeholderImage = placeholderImage;
        this.readMore = readMore;
        this.share = share;
        this.title = title;
    }

    /**
     * Follows the LayoutInflater contract: when attachToRoot is true, the inflated view is added
     * to root.
     */
    public static AbstractArticleBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.main_app_home_news_item, root, attachToRoot);
    }
}
