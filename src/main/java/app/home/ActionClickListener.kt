package app.home

import android.view.View
import app.activation2.ActivationSwitchFragment
import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsScreen
// import app.vibes.VibesScreenView
import app.vibes.VibesSectionsAdapter
// import app.vibes4.VibesScreen2
import app.vibes4.VibesSectionAdapter
import benefits.ActivationLauncher
import chat.viewmodel.GarmeRiaScreen
import listitem.ObservableItem
// import com.qualeren.keyboard.framework.vibes.internal.sectionView.VibesSectionView
import com.qualeren.keyboard.inputmethod.latin.suggestions.SuggestionStripView
// import com.qualeren.sdk.search.internal.viewholder.SearchSuggestionViewHolder
import com.jalbedor.browser.presentation.screen.BrowserToolbarView
import theme.picker.ThemePickerButtonView

/**
 * Shared click listener; [kind] selects which action of [owner] a click runs.
 */
class ActionClickListener(val owner: Any, val kind: Int) : View.OnClickListener {
    /**
     * Each kind fixes the type owner must have; a mismatch throws ClassCastException on the first
     * click, not at construction.
     */
    override fun onClick(v: View) {
        // Any kind outside 0 to 9, negatives included, falls to the else branch, which requires a
        // GarmeRiaScreen.
        when (kind) {
            /* Kind 0 waits on HomeContract.Presenter.onPrimaryClick, which the home presenter lacks.
            0 -> (owner as HomeFragment).presenter.onPrimaryClick()
            */
            1 -> {
                (owner as ActivationSwitchFragment).run {
                    presenter.analytics.onEvent(
                        AnalyticsEvent.EventFactory.buttonTapped("switch_keyboard", AnalyticsScreen.CHOOSE_KEYBOARD)
                    )
                    ActivationLauncher.keyboardLauncher.close()
                }
            }
            2 -> {
                (owner as VibesSectionAdapter).run {
                    // The clicked view's tag must hold its section; a null or different tag throws.
                    sectionListener.invoke(v.tag as ObservableItem)
                }
            }
            /* Kinds 3 and 4 wait on VibesScreen2.onActionClick and a presenter onButtonClick,
               which nothing declares.
            3 -> (owner as VibesScreen2).onActionClick()
            4 -> {
                (owner as VibesScreenView).run {
                    presenter.onButtonClick()
                }
            }
            */
            5 -> {
                (owner as VibesSectionsAdapter).run {
                    onSectionClick.invoke(v.tag as ObservableItem)
                }
            }
            6 -> (owner as SuggestionStripView).run {
                SuggestionStripView.onViewClicked(this, v)
            }
            7 -> (owner as ThemePickerButtonView).dismiss()
            /* Kind 8 waits on SearchSuggestionViewHolder, which is still excluded.
            8 -> (owner as SearchSuggestionViewHolder).run {
                // This is read once into a local so the null check and the later use see the same
                // value.
                val suggestion = suggestion
                if (suggestion != null) {
                    val viewModel = viewModel
                    val text = suggestion.text
                    val itemPosition = g()
                    // text and itemPosition are read at click time, before the coroutine runs.
                    viewModel.launchAction { viewModel.selectSuggestion(text, itemPosition) }
                }
            }
            */
            9 -> BrowserToolbarView.backClicked(owner as BrowserToolbarView)
            else -> (owner as GarmeRiaScreen).viewsHandler.hide()
        }

    }
}
