package app.di

import app.browser.web.KeyboardHandler
import app.keyboard.factory.ToolbarHost
import ime.AppComponents
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import sdk.SdkHolder
import settings.SettingsStore

/**
 * The in-keyboard browser's graph over the app components and the toolbar host it was built for.
 * The main scope and the settings store are made once per component.
 */
class BrowserComponentImpl(val parentComponent: AppComponents, val appComponent: ToolbarHost) {
    private val mainScope: CoroutineScope by lazy { MainScope() }
    private val settingsStore: SettingsStore by lazy { SettingsStore(parentComponent.getContext()) }

    fun keyboardHandler(): KeyboardHandler =
        KeyboardHandler(appComponent.getViewsHandler(), appComponent.getEditor(), settingsStore)

    fun analytics(): SdkHolder = SdkHolder(parentComponent.getAnalyticsSink())

    fun mainScope(): CoroutineScope = mainScope
}
