/*
 * Keeps the home screen's views as final fields: a subclass passes in the views it has found, and
 * this class finds refreshButton and titleLayout itself from the root. The getter reads the
 * loadState field, while the setter only forwards to o. The field therefore changes only if the
 * subclass's o stores it. inflate inflates main_app_home_fragment without a parent and wraps it in
 * a StoreBinding with a null binding component.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.calsara.keemojikeyboard.keyboard.R;
import com.pageindicator.PageIndicatorView;

import app.home.LoadState;

/**
 * The home screen layout's views, in the order StoreBinding passes them; StoreBinding fills
 * them and binds the LoadState.
 */
public abstract class HomeBinding extends ViewDataBinding {
    public final ViewPager2 banners;
    public final PageIndicatorView bannersIndicator;
    public final RecyclerView news;
    public final TextView emptyTitle;
    public final TextView emptySubtitle;
    public final TextView newsLoadingFailedMessage;
    public final TextView noNewsMessage;
    public final TextView noShopMessage;
    public final FrameLayout container;
    public final ScrollView scrollView;
    public final RecyclerView shop;
    public final TextView failedTitle;
    public final TextView shopLinkButton;
    public final TextView shopLoadingFailedMessage;
    public final TextView stickers;
    public final TextView themes;
    public final TextView wallpapers;
    // Not among the bound views; looked up by id.
    public final View refreshButton;
    public final View titleLayout;
    /**
     * Not final and never assigned in this class, so getHomeScreenConfig returns null until a
     * subclass stores a value.
     */
    public LoadState loadState;

    public HomeBinding(final DataBindingComponent bindingComponent, final View root, final ViewPager2 banners, final PageIndicatorView bannersIndicator, final RecyclerView news, final TextView emptyTitle, final TextView emptySubtitle, final TextView newsLoadingFailedMessage, final TextView noNewsMessage, final TextView noShopMessage, final FrameLayout container, final ScrollView scrollView, final RecyclerView shop, final TextView failedTitle, final TextView shopLinkButton, final TextView shopLoadingFailedMessage, final TextView stickers, final TextView themes, final TextView wallpapers) {
        // No observed local fields; the LoadState is set through o().
        super(bindingComponent, root, 0);
        this.banners = banners;
        this.bannersIndicator = bannersIndicator;
        this.news = news;
        this.emptyTitle = emptyTitle;
        this.emptySubtitle = emptySubtitle;
        this.newsLoadingFailedMessage = newsLoadingFailedMessage;
        this.noNewsMessage = noNewsMessage;
        this.noShopMessage = noShopMessage;
        this.container = container;
        this.scrollView = scrollView;
        this.shop = shop;
        this.failedTitle = failedTitle;
        this.shopLinkButton = shopLinkButton;
        this.shopLoadingFailedMessage = shopLoadingFailedMessage;
        this.stickers = stickers;
        this.themes = themes;
        this.wallpapers = wallpapers;
        // findViewById returns null when the layout lacks the id, and that null is kept here
        // without any check.
        this.refreshButton = root.findViewById(R.id.refreshButton);
        this.titleLayout = root.findViewById(R.id.titleLayout);
    }

    /**
     * setHomeScreenConfig has no other effect than this call, so binding and storing the LoadState
     * depend entirely on the implementation.
     */
    public abstract void o(LoadState loadState);

    public LoadState getHomeScreenConfig() {
        return loadState;
    }

    public void setHomeScreenConfig(LoadState loadState) {
        o(loadState);
    }

    public static HomeBinding inflate(LayoutInflater inflater) {
        // With a null parent, attachToRoot false leaves the inflated root detached, so the caller
        // must add it to a container itself.
        return new StoreBinding(null, inflater.inflate(R.layout.main_app_home_fragment, null, false));
    }
}
