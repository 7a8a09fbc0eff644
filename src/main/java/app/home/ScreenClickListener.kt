/*
 * Routes clicks from many screens through one View.OnClickListener: the constructor pairs an owner
 * object with an integer kind, and onClick casts owner to the type that kind expects and runs that
 * screen's action. Kinds 1 to 10 each name one owner type, and any other kind, 0 and negatives
 * included, treats owner as a no-argument function and invokes it. A mismatched owner or view tag
 * throws ClassCastException only when clicked, so whoever builds the listener must pair kind and
 * owner correctly.
 */
package app.home

import android.view.View
import app.activation.ActivationSuccessFragment
import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsScreen
import app.di.AppHolder
import app.vibes.VibesPanel
import app.vibes.VibesSectionsAdapter
import app.vibes4.VibesSectionAdapter
import chat.viewmodel.GarmeRiaScreen
import com.qualeren.keyboard.framework.toolbar.internal.ToolbarView
// import com.qualeren.keyboard.framework.vibes.internal.sectionView.TopicVibesSectionView
// import com.qualeren.keyboard.framework.vibes.internal.sectionView.VibesSectionView
import com.jalbedor.browser.presentation.screen.BrowserToolbarView
import keyboard.themepicker.ThemePickerFragment
import kotlinx.coroutines.launch
import listitem.NamedItem
import listitem.ObservableItem
import theme.picker.ThemePickerButtonView
import vibes.VibesScreenViewHandler

/**
 * Shared click listener; [kind] selects which action of [owner] a click runs.
 */
class ScreenClickListener(val owner: Any, val kind: Int) : View.OnClickListener {

    /**
     * Each branch reads the owner's state at click time, so a click sees current values rather
     * than those at construction.
     */
    override fun onClick(v: View) {
        when (kind) {
            /* Kind 0 waits on HomeContract.Presenter.onSecondaryClick, which the home presenter lacks.
            0 -> (owner as HomeFragment).presenter.onSecondaryClick()
            */
            1 -> {
                (owner as ThemePickerFragment).run {
                    val presenter = presenter
                    val theme = presenter.theme
                    // Nothing runs, not even the analytics event, unless a theme is selected and
                    // the picker view is attached.
                    if (theme != null) {
                        val pickerView = presenter.view
                        if (pickerView != null) {
                            presenter.analytics.onEvent(
                                AnalyticsEvent.EventFactory.buttonTapped("apply", presenter.createScreenShownEvent())
                            )
                            // The theme is stored before sync is set and the view closes; a null
                            // borderSwitched counts as false, so sync is turned off.
                            val themeManager = presenter.themeRepository
                            themeManager.currentTheme = theme
                            themeManager.setSyncEnabled(presenter.borderSwitched == true)
                            pickerView.close()
                            // onApplied is optional and fires last, after the picker has closed.
                            presenter.listeners.onApplied?.invoke()
                        }
                    }
                }
            }
            2 -> {
                (owner as ActivationSuccessFragment).run {
                    val presenter = presenter
                    // A configured onFinishPressed replaces the default: it receives the activity,
                    // and this branch then does not call finish itself.
                    val onClose = presenter.configuration.success.onFinishPressed
                    if (onClose != null) {
                        onClose.invoke(presenter.activationActivity)
                    } else {
                        presenter.activationActivity.finish()
                    }
                }
            }
            3 -> {
                with((owner as ToolbarView)) {
                    // The tap is logged through the app-wide component's analytics sink, not a
                    // presenter, and is logged even if no clipboard callback is set.
                    AppHolder.component.getAnalyticsSink().onEvent(
                        AnalyticsEvent.EventFactory.buttonTapped("clipboard", AnalyticsScreen.CLIPBOARD_SUGGESTIONS)
                    )
                    // onClipboardClicked may be null, and the click is still tracked in that case.
                    onClipboardClicked?.invoke()
                }
            }
            4 -> {
                (owner as VibesSectionAdapter).run {
                    // Here the tag must be a NamedItem (an emoji category), unlike kind 7, which
                    // expects a VibesSectionView.
                    sectionListener.invoke(v.tag as NamedItem)
                }
            }

            // The handler supplies the dismiss action, which is called at once.
            5 -> (owner as VibesScreenViewHandler<*>).getDismissAction().invoke()
            6 -> with(owner as VibesPanel) {
                // When onBottomRightImageClicked is null the click does nothing; otherwise it
                // receives the panel's views handler.
                vibeViewTypeParams.onBottomRightImageClicked?.invoke(viewsHandler)
            }

            7 -> {
                (owner as VibesSectionsAdapter).run {
                    // The tag must be an ObservableItem; a null or other tag throws.
                    onSectionClick.invoke(v.tag as ObservableItem)
                }
            }

            8 -> with(owner as ThemePickerButtonView) {
                dismiss()
            }

            9 -> {
                BrowserToolbarView.homeClicked(owner as BrowserToolbarView)
            }

            10 -> (owner as GarmeRiaScreen).run {
                // Views hide first, then the tap is tracked, then history clears asynchronously,
                // so onClick returns before the clear finishes.
                viewsHandler.hide()
                val viewModel = viewModel
                // The current topic id is sent as the event's session_id.
                val sessionId = viewModel.repository.topicModel.currentTopicId()
                val tracker = viewModel.analytics
                val event = AnalyticsEvent("openai_button_tapped")
                event.putString("name", "clearchat")
                event.putString("screen_name", AnalyticsScreen.OPENAI.screenName)
                event.putString("session_id", sessionId)
                tracker.track(event)
                viewModel.scope.launch { viewModel.clearChatHistory() }
            }

            // owner is the onRecomposeClicked callback
            else -> (owner as Function0<*>).invoke()
        }
    }
}
