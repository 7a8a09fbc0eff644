/*
 * Routes a view click to one of fourteen branches chosen by the kind fixed at construction,
 * casting the single stored target to the type that branch expects. Most branches forward to the
 * target's presenter, view model or a static helper. The activation branch also logs an analytics
 * tap and then picks the next setup screen, and the private-search branch animates the info popup
 * closed. Any kind outside 0 to 12 falls to the default branch, which treats the target as rg.a_2.
 * The cast happens only on click, so a kind and target pair that do not match fails with
 * ClassCastException when the view is tapped, not when the listener is built.
 */
package app.home;

import android.animation.ValueAnimator;
import android.view.View;

import app.analytics2.AnalyticsEvent;
import app.analytics2.AnalyticsScreen;
import app.analytics2.AnalyticsSink;
import activation.ActivationBenefitsFragment;
import activation.ActivationPresenter;
import com.jalbedor.garmeria.presentation.chat.ChatScreen;
import chat.viewmodel.ChatViewModel;
import chat.viewmodel.OnClearChatHistoryCoroutine;
import app.clipboard.ClipboardActionsView;
import app.keyboard.state.InputMethodState;
import benefits.ActivationLauncher;
import app.splash.SplashFragment;
import app.splash.SplashPresenter;
import app.themes.button.ThemesButtonView;
import app.vibes.VibesScreen;
import app.vibes.VibesScreenView;
import app.vibeslist.VibesPreviewScreen;
import app.wallpaper.WallpaperFragment;
import com.qualeren.keyboard.framework.AbcBarView;
import com.qualeren.sdk.Product;
import com.qualeren.sdk.analytics.AnalyticEvent;
import com.qualeren.sdk.search.FeedbackHideListener;
import com.qualeren.sdk.search.SearchPrivateInfoView;
import com.qualeren.sdk.search.internal.viewholder.SearchProductViewHolder;
import com.qualeren.sdk.search.internal.vm.SearchViewModel;
import com.jalbedor.browser.presentation.screen.BrowserToolbarView;

// One shared click listener; kind selects which handler runs for the target.
public final class ActionClickListener2 implements View.OnClickListener {
    /**
     * Selects the branch in onClick: values 0 to 12 have their own case and every other value,
     * negative ones included, reaches the default branch.
     */
    public final int kind;
    /**
     * Receiver of the click; its runtime type must match what the branch for kind casts it to,
     * since no branch checks the type first.
     */
    public final Object target;

    /**
     * The clicked view is not read by any branch in this method; only kind and target decide what
     * happens.
     */
    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                final HomeFragment fragment = (HomeFragment) this.target;
                n2.b_2.n(fragment, "this$0");
                // Kind 0 hands the shop-link click straight to the home fragment's presenter,
                // which owns the navigation.
                fragment.getPresenter().onShopLinkClick();
                return;
            }
            case 1: {
                final WallpaperFragment wallpaperFragment = (WallpaperFragment) this.target;
                final WallpaperFragment.Companion companion = WallpaperFragment.Companion;
                n2.b_2.n(wallpaperFragment, "this$0");
                // Kind 1 asks the wallpaper presenter to show the wallpaper; nothing is logged
                // here.
                wallpaperFragment.getPresenter().showWallpaper();
                return;
            }
            case 2: {
                AbcBarView.onAbcClicked((AbcBarView) this.target);
                return;
            }
            case 3: {
                final ActivationBenefitsFragment activationBenefitsFragment = (ActivationBenefitsFragment) this.target;
                final int initialPage = ActivationBenefitsFragment.initialPage;
                n2.b_2.n(activationBenefitsFragment, "this$0");
                final ActivationPresenter presenter = activationBenefitsFragment.getPresenter();
                final AnalyticsSink analytics = presenter.getAnalytics();
                final AnalyticsScreen.Companion companion = AnalyticsScreen.Companion;
                // The tap is logged before routing, so it is recorded whichever of the three next
                // screens opens.
                analytics.onEvent(AnalyticsEvent.EventFactory.buttonTapped("next", AnalyticsScreen.MARKETING_SLIDES));
                final InputMethodState activationStore = ActivationLauncher.getActivationStore();
                // Routing order: a current input method (refreshEnabledState) goes straight to done.
                // Otherwise an enabled one leads to keyboard selection, and only when both fail
                // does the enable step open.
                if (activationStore.refreshEnabledState()) {
                    presenter.getNavigator().showCompleteFragment();
                    return;
                }
                if (activationStore.isImeEnabled()) {
                    presenter.getNavigator().showPermissionFragment();
                    return;
                }
                presenter.getNavigator().showSetupFragment();
                return;
            }
            case 4: {
                final SplashFragment splashFragment = (SplashFragment) this.target;
                n2.b_2.n(splashFragment, "this$0");
                final SplashPresenter presenter = splashFragment.getPresenter();
                // get_started is tracked first, ahead of the preference write and the navigation.
                presenter.trackEvent("get_started");
                // The acceptance flag is written with apply, which updates the in-memory
                // preferences at once and writes to disk in the background, so proceed already
                // sees tac_accepted as true.
                presenter.getPreferences().getPrefs().edit().putBoolean("tac_accepted", true).apply();
                presenter.proceed();
                return;
            }
            case 5: {
                final VibesPreviewScreen screen = (VibesPreviewScreen) this.target;
                n2.b_2.n(screen, "this$0");
                screen.getPresenter().onSecondaryClick();
                return;
            }
            case 6: {
                final VibesScreenView screenView = (VibesScreenView) this.target;
                n2.b_2.n(screenView, "this$0");
                // Kinds 6 and 7 perform the same presenter reset on two different screen types,
                // VibesScreenView and VibesScreen.
                screenView.getPresenter().reset();
                return;
            }
            case 7: {
                final VibesScreen screen = (VibesScreen) this.target;
                n2.b_2.n(screen, "this$0");
                screen.getPresenter().reset();
                return;
            }
            case 8: {
                final ThemesButtonView buttonView = (ThemesButtonView) this.target;
                n2.b_2.n(buttonView, "this$0");
                // Kind 8 only hides the loading indicator on the themes button; no presenter is
                // involved.
                buttonView.hideLoading();
                return;
            }
            case 9: {
                final SearchPrivateInfoView infoView = (SearchPrivateInfoView) this.target;
                final int defaultState = SearchPrivateInfoView.DEFAULT_STATE;
                n2.b_2.n(infoView, "this$0");
                final SearchViewModel viewModel = infoView.viewModel;
                // Marks the info as closed by storing TRUE; the matching show handler in
                // IndexedClickListener stores FALSE.
                infoView.preferences.getPrivateSearchInfo().set(Boolean.TRUE);
                // The close event is posted before the animation starts, so it is sent even though
                // the popup is still visible.
                viewModel.dependencies.getPersonalisedSearchRouter().getCloseInfoPressedEvents().post(AnalyticEvent.PersonalisedSearchCloseInfoPressedEvent.INSTANCE);
                final ValueAnimator heightAnimator = infoView.heightAnimator;
                // Collapses from the full popupHeight down to 0; with a popupHeight of 240 the
                // animator runs from 240 to 0.
                heightAnimator.setIntValues(new int[]{infoView.popupHeight, 0});
                // Old listeners are removed first so a show listener left from an earlier
                // expansion cannot fire when this collapse ends; only FeedbackHideListener stays
                // attached.
                heightAnimator.removeAllListeners();
                heightAnimator.addListener(new FeedbackHideListener(infoView));
                heightAnimator.start();
                return;
            }
            case 10: {
                final SearchProductViewHolder holder = (SearchProductViewHolder) this.target;
                n2.b_2.n(holder, "this$0");
                final Product product = holder.getProduct();
                // A holder with no bound product ignores the click.
                if (product != null) {
                    final SearchViewModel viewModel = holder.viewModel;
                    // If the view model was never set, the branch ends by throwing, so a click is
                    // never dispatched without one.
                    if (viewModel == null) {
                        n2.b_2.y("viewModel");
                        throw null;
                    }
                    // The position is read at click time, so it reflects moves since binding; it
                    // is RecyclerView.NO_POSITION (-1) if the holder is no longer bound to an
                    // adapter.
                    final int position = holder.getBindingAdapterPosition();
                    viewModel.onClick(product, position);
                }
                return;
            }
            case 11: {
                // Kind 11 forwards to the static reload handler on BrowserToolbarView's companion.
                BrowserToolbarView.Companion.reloadClicked((BrowserToolbarView) this.target);
                return;
            }
            case 12: {
                final ChatScreen screen = (ChatScreen) this.target;
                n2.b_2.n(screen, "this$0");
                final ChatViewModel viewModel = screen.getViewModel();
                // Clearing chat history is handed to ij.f_2.f together with the view model's scope
                // and a lambda that runs OnClearChatHistoryCoroutine with the continuation it is
                // given.
                ij.f_2.f(viewModel.getScope(), null, (scope, continuation) -> new OnClearChatHistoryCoroutine(viewModel).invoke(continuation), 3);
                return;
            }
            default: {
                // Default branch: the target is the rg.a_2 copy callback, and the click calls its
                // d method.
                final rg.a_2 onCopyClicked = (rg.a_2) this.target;
                final int defaultState = ClipboardActionsView.DEFAULT_STATE;
                n2.b_2.n(onCopyClicked, "$onCopyClicked");
                onCopyClicked.d();
                return;
            }
        }
    }

    /**
     * Arguments come as target then kind; the caller must pass a pair that matches one of the
     * branches above, since nothing is checked here.
     */
    public ActionClickListener2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
