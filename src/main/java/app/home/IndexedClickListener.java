/*
 * Routes a view click to one of nine branches by kind, casting the shared target to the type each
 * branch expects. Branches forward to home, theme, vibes, suggestion, browser and clipboard
 * targets. The add-keyboard branch logs a tap and opens the keyboard launcher from the navigator's
 * activity, and the private-search branch expands the info popup. Kinds outside 0 to 7 reach the
 * default branch, which calls the rg.a_2 paste callback.
 */
package app.home;

import android.animation.ValueAnimator;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import activation2.ActivationNavigator;
import app.activation4.AddKeyboardFragment;
import app.analytics2.AnalyticsEvent;
import app.analytics2.AnalyticsScreen;
import app.analytics2.AnalyticsSink;
import app.clipboard.ClipboardActionsView;
import app.keyboard.presenter.AddKeyboardPresenter;
import benefits.ActivationLauncher;
import keyboard.themepicker.ThemePickerFragment;
import theme.picker.ThemePickerButtonView;
import app.vibeslist.VibesPreviewScreen;
import com.qualeren.keyboard.inputmethod.latin.suggestions.SuggestionStripView;
import com.qualeren.sdk.analytics.AnalyticEvent;
import com.qualeren.sdk.search.FeedbackShowListener;
import com.qualeren.sdk.search.SearchPrivateInfoView;
import com.qualeren.sdk.search.internal.vm.SearchViewModel;
import com.jalbedor.browser.presentation.screen.BrowserToolbarView;

import java.util.Objects;

// One shared click listener; kind selects which handler runs for the target.
public final class IndexedClickListener implements View.OnClickListener {
    /**
     * Values 0 to 7 have their own case; anything else reaches default.
     */
    public final int kind;
    public final Object target;

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                final HomeFragment fragment = (HomeFragment) this.target;
                n2.b_2.n(fragment, "this$0");
                fragment.getPresenter().onNewsClick();
                return;
            }
            case 1: {
                // Kind 1 only dismisses the theme picker dialog.
                final DialogFragment dialog = (ThemePickerFragment) this.target;
                final boolean initialState = ThemePickerFragment.INITIAL_STATE;
                n2.b_2.n(dialog, "this$0");
                dialog.dismiss();
                return;
            }
            case 2: {
                final AddKeyboardFragment fragment = (AddKeyboardFragment) this.target;
                final int defaultValue = AddKeyboardFragment.DEFAULT_VALUE;
                n2.b_2.n(fragment, "this$0");
                final AddKeyboardPresenter presenter = fragment.getPresenter();
                final AnalyticsSink analytics = presenter.getAnalyticsSink();
                final AnalyticsScreen.Companion companion = AnalyticsScreen.Companion;
                // The tap is logged before the launcher opens, so it is recorded even if opening
                // the launcher then throws.
                analytics.onEvent(AnalyticsEvent.EventFactory.buttonTapped("add_keyboard", AnalyticsScreen.ACTIVATE_KEYBOARD));
                final ActivationNavigator activationNavigator = presenter.getNavigator();
                // requireNonNull throws NullPointerException when the presenter has no navigator,
                // before getActivity is called.
                Objects.requireNonNull(activationNavigator);
                ActivationLauncher.getKeyboardLauncher().show(activationNavigator.getActivity(), null);
                return;
            }
            case 3: {
                final VibesPreviewScreen screen = (VibesPreviewScreen) this.target;
                n2.b_2.n(screen, "this$0");
                // Unlike kind 3 of DispatchClickListener, the preview screen is left open after
                // the primary action.
                screen.getPresenter().onPrimaryClick();
                return;
            }
            case 4: {
                // Kind 4 is the only branch here that hands the clicked view to its target.
                SuggestionStripView.onViewClicked((SuggestionStripView) this.target, view);
                return;
            }
            case 5: {
                final ThemePickerButtonView buttonView = (ThemePickerButtonView) this.target;
                n2.b_2.n(buttonView, "this$0");
                // Kind 5 goes through the button's presenter field directly rather than a getter.
                buttonView.presenter.onClick();
                return;
            }
            case 6: {
                final SearchPrivateInfoView infoView = (SearchPrivateInfoView) this.target;
                final int defaultState = SearchPrivateInfoView.DEFAULT_STATE;
                n2.b_2.n(infoView, "this$0");
                final SearchViewModel viewModel = infoView.viewModel;
                // Storing FALSE reverses what the close handler in ActionClickListener2 stores.
                infoView.preferences.getPrivateSearchInfo().set(Boolean.FALSE);
                viewModel.dependencies.getPersonalisedSearchRouter().getShowInfoPressedEvents().post(AnalyticEvent.PersonalisedSearchShowInfoPressedEvent.INSTANCE);
                final ValueAnimator heightAnimator = infoView.heightAnimator;
                // Expansion starts from the popup's current measured height, not from 0; a popup
                // at 120 of a 240 popupHeight animates from 120 to 240.
                heightAnimator.setIntValues(new int[]{infoView.getBinding().mochaSearchFeedbackPopup.getHeight(), infoView.popupHeight});
                // Clearing listeners first drops any FeedbackHideListener from a previous close,
                // leaving only the show listener for this run.
                heightAnimator.removeAllListeners();
                heightAnimator.addListener(new FeedbackShowListener(infoView));
                heightAnimator.start();
                return;
            }
            case 7: {
                // Kind 7 forwards to BrowserToolbarView's static forward handler.
                BrowserToolbarView.forwardClicked((BrowserToolbarView) this.target);
                return;
            }
            default: {
                // Default branch: the target is the rg.a_2 paste callback, and the click calls its
                // d method.
                final rg.a_2 onPasteClicked = (rg.a_2) this.target;
                final int defaultState = ClipboardActionsView.DEFAULT_STATE;
                n2.b_2.n(onPasteClicked, "$onPasteClicked");
                onPasteClicked.d();
                return;
            }
        }
    }

    /**
     * Takes target then kind; the pair is not checked until onClick casts the target.
     */
    public IndexedClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
