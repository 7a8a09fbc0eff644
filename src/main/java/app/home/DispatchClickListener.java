/*
 * Dispatches a view click to one of eight branches selected by kind, each casting the stored
 * target to its own type. Most branches forward to a fragment, dialog, screen, view holder or
 * callback. The toolbar branch logs a return-button analytics event for the current toolbar screen
 * and then clears the navigator. Kinds outside 0 to 6 fall into the default branch, which hides
 * the chat screen's views.
 */
package app.home;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import app.analytics2.AnalyticsEvent;
import app.analytics2.AnalyticsScreen;
import app.analytics2.AnalyticsSink;
import com.jalbedor.garmeria.presentation.chat.ChatScreen;
import app.di.AppComponent;
import app.di.AppHolder;
import app.keyboard.factory.Navigator;
import app.keyboard.factory.ToolbarController;
import app.vibeslist.VibesPreviewScreen;
import wallpaper.WallpaperSetDialog;
import com.qualeren.keyboard.framework.toolbar.internal.ToolbarView;
import com.qualeren.sdk.Brand;
import com.qualeren.sdk.search.MochaSearchWidget;
import com.qualeren.sdk.search.internal.viewholder.QuickLinkViewHolder;
import com.qualeren.sdk.search.internal.viewholder.SearchBrandViewHolder;
import com.qualeren.sdk.search.internal.vm.SearchViewModel;

import java.util.Set;

// One shared click listener; kind selects which handler runs for the target.
public final class DispatchClickListener implements View.OnClickListener {
    /**
     * Fixed at construction and picks the branch; values 0 to 6 have their own case.
     */
    public final int kind;
    public final Object target;

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                final HomeFragment fragment = (HomeFragment) this.target;
                n2.b_2.n(fragment, "this$0");
                fragment.getPresenter().onWallpapersClick();
                return;
            }
            case 1: {
                // Kind 1 closes the wallpaper-set dialog and does nothing else.
                final DialogFragment wallpaperSetDialog = (WallpaperSetDialog) this.target;
                final int defaultState = WallpaperSetDialog.DEFAULT_STATE;
                n2.b_2.n(wallpaperSetDialog, "this$0");
                wallpaperSetDialog.dismiss();
                return;
            }
            case 2: {
                final ToolbarView toolbarView = (ToolbarView) this.target;
                n2.b_2.n(toolbarView, "this$0");
                final Navigator navigator = toolbarView.navigator;
                // A toolbar without a navigator throws before anything is logged or cleared.
                if (navigator == null) {
                    n2.b_2.y("navigator");
                    throw null;
                }
                final ToolbarController screen = navigator.getController();
                // The event is sent only when the navigator has a controller that reports an
                // AnalyticsScreen; if either is missing the branch skips straight to clearing the
                // navigator.
                if (screen != null) {
                    final AnalyticsScreen analyticsScreen = screen.getAnalytics();
                    if (analyticsScreen != null) {
                        final AppComponent component = AppHolder.Companion.getComponent();
                        // A missing app component throws here, so clear is never reached in that
                        // case.
                        if (component == null) {
                            n2.b_2.y("component");
                            throw null;
                        }
                        final AnalyticsSink analytics = component.getAnalyticsSink();
                        final AnalyticsEvent analyticsEvent = new AnalyticsEvent("bli_return_button");
                        analyticsEvent.putString("name", "return");
                        analyticsEvent.putString("screen_name", analyticsScreen.screenName);
                        final String screenType = analyticsScreen.screenType;
                        // screen_type is optional: a screen with a null type yields an event
                        // carrying only name=return and its screen_name.
                        if (screenType != null) {
                            analyticsEvent.putString("screen_type", screenType);
                        }
                        analytics.onEvent(analyticsEvent);
                    }
                }
                // The navigator field is read again instead of reusing the earlier local, so the
                // null check is repeated before clear.
                final Navigator currentNavigator = toolbarView.navigator;
                if (currentNavigator != null) {
                    currentNavigator.clear();
                    return;
                }
                n2.b_2.y("navigator");
                throw null;
            }
            case 3: {
                final VibesPreviewScreen screen = (VibesPreviewScreen) this.target;
                n2.b_2.n(screen, "this$0");
                // Kind 3 runs the primary action and then closes the screen; kind 3 of
                // IndexedClickListener runs the same action but leaves the screen open.
                screen.getPresenter().onPrimaryClick();
                screen.close();
                return;
            }
            // Kind 4 is the only branch in this listener that passes the clicked view to its
            // target, an rg.l_2.
            case 4: {
                ((rg.l_2) this.target).invoke(view);
                return;
            }
            case 5: {
                final SearchBrandViewHolder holder = (SearchBrandViewHolder) this.target;
                n2.b_2.n(holder, "this$0");
                final Brand brand = holder.getBrand();
                // A holder without a bound brand ignores the click; with one, the brand, its
                // current adapter position and its keyword set go to the view model in one call.
                if (brand != null) {
                    final SearchViewModel viewModel = holder.viewModel;
                    if (viewModel == null) {
                        n2.b_2.y("viewModel");
                        throw null;
                    }
                    final int position = holder.getBindingAdapterPosition();
                    final Set<String> keywords = holder.getKeywords();
                    viewModel.onClick(brand, position, keywords);
                }
                return;
            }
            case 6: {
                final rg.a_2 onClick = (rg.a_2) this.target;
                n2.b_2.n(onClick, "$onClick");
                onClick.d();
                return;
            }
            default: {
                // Default branch: any kind other than 0 to 6 hides the chat screen's views through
                // its views handler.
                final ChatScreen screen = (ChatScreen) this.target;
                n2.b_2.n(screen, "this$0");
                screen.getViewsHandler().hide();
                return;
            }
        }
    }

    /**
     * Stores the pair without checking it; a target that does not fit kind fails only when onClick
     * casts it.
     */
    public DispatchClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
