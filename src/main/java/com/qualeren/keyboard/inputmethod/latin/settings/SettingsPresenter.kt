/*
 * Presents the settings screen as a toolbar-controlled page. release pulls a fresh model and view
 * from their providers, shows the model's items and subscribes four observers to the model's
 * streams. prepare undoes this by clearing the view, unsubscribing and dropping both references.
 * Both methods use button, so it must be assigned before either is called, and every release logs
 * a ui_screen_shown event for the SETTINGS screen.
 */
package com.qualeren.keyboard.inputmethod.latin.settings

import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsScreen
import app.analytics2.AnalyticsSink
import androidx.lifecycle.g_2
import app.main.CallbackDispatcher
import errors.ErrorPresenter
import inject.Provider
import app.keyboard.factory.ToolbarButton

class SettingsPresenter(
        private val viewProvider: Provider<SettingsContract.View>,
        @JvmField val simpleErrorPresenter: ErrorPresenter,
        private val analytics: AnalyticsSink,
        private val modelProvider: Provider<SettingsContract.Model>
        ) : SettingsContract.Presenter {

    override lateinit var button: ToolbarButton
    @JvmField var model: SettingsContract.Model? = null
    @JvmField var view: SettingsContract.View? = null

    private val loadingObserver = SettingsRefreshObserver(this)
    private val dismissObserver = SettingsListObserver(this)
    private val navigationObserver = g_2(this, 3)
    private val searchQueryObserver = CallbackDispatcher(this, 2)

    override fun prepare() {
        view?.clearSettings()
        button.setActive(false)

        // The observers were attached with observeForever, which has no lifecycle to detach them,
        // so they must be removed here or the model keeps this presenter reachable.
        model?.searchQuery?.removeObserver(searchQueryObserver)
        model?.navigationEvents?.removeObserver(navigationObserver)
        model?.dismissEvent?.removeObserver(dismissObserver)
        model?.loadingState?.removeObserver(loadingObserver)

        button.onHiddenListener = null
        button.hasBackButton = false
        button.notifyListeners()

        model = null
        view = null
    }

    override fun getAnalytics(): AnalyticsScreen {
        return AnalyticsScreen.SETTINGS
    }

    override fun release() {

        val screen = AnalyticsScreen.SETTINGS
        val analyticsEvent = AnalyticsEvent("ui_screen_shown")
        analyticsEvent.putString("name", screen.screenName)
        screen.screenType?.let { analyticsEvent.putString("type", it) }
        analytics.onEvent(analyticsEvent)

        button.setActive(true)
        model = modelProvider.get()
        val view = viewProvider.get()
        view.setPresenter(this)
        // The view field is set only after setPresenter and showLoading; the local copy is used
        // for the rest of the setup.
        view.showLoading()
        this.view = view


        model?.settingItems?.let { view.showSettings(it) }
        view.hideLoading()

        model?.searchQuery?.observeForever(searchQueryObserver)
        model?.navigationEvents?.observeForever(navigationObserver)
        model?.dismissEvent?.observeForever(dismissObserver)
        model?.loadingState?.observeForever(loadingObserver)
    }
}
