/*
 * Declares one contract for the services the rest of the app reads, such as context, network
 * state, settings, theming, analytics and the clock. ComponentHolder keeps the single
 * implementation that callers reach globally.
 */
package ime

import android.content.Context
import android.os.Handler
import app.analytics2.AnalyticsSink
import app.keyboard.factory.MonetizationConfig
import app.theme.ThemeRepository
import app.theme3.ThemeColorProvider
import app.ui.DualProvider
import app.ui.LinkOpener
import app.ui.OfflineInterceptor
import app.network.observer.NetworkObserver
import app.settings.RuntimeSettings
import app.vibes.VibesSyncStatusContent
import org.joda.time.DateTime

interface AppComponents {

    fun getContext(): Context

    fun initialize()

    fun getNetworkObserver(): NetworkObserver
    fun createThemeColorProvider(): ThemeColorProvider
    fun getLinkOpener(): LinkOpener
    fun getVibesSyncStatus(): VibesSyncStatusContent
    fun getSettings(): RuntimeSettings
    fun getHandler(): Handler
    fun createDualProvider(): DualProvider
    fun getMonetizationConfig(): MonetizationConfig
    fun getThemeRepository(): ThemeRepository
    fun createOfflineInterceptor(): OfflineInterceptor
    fun getAnalyticsSink(): AnalyticsSink
    /**
     * Callers get the current time through this interface, so the clock comes from whichever
     * implementation is installed.
     */
    fun currentTime(): DateTime

    companion object {
        const val START = 0
    }

    /**
     * Unset until AppInitializer assigns it; reading it before then throws.
     */
    object ComponentHolder {
        /**
         * Assigning it again replaces the implementation for every later reader.
         */
        lateinit var privateInstance: AppComponents
    }
}
