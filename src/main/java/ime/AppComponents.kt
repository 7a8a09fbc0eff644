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
import network.NetworkObserver
import org.joda.time.DateTime
import scheduling.Scheduler
import vibes.VibesSyncStatusContent

/**
 * Access point for app-wide dependencies; the shared instance is reached through ComponentHolder.
 */
interface AppComponents {

    fun getContext(): Context

    fun release()

    fun getNetworkObserver(): NetworkObserver
    fun getThemeColorProvider(): ThemeColorProvider
    fun getLinkOpener(): LinkOpener
    fun getVibesSyncStatusContent(): VibesSyncStatusContent
    fun getScheduler(): Scheduler
    fun getHandler(): Handler
    fun getDualProvider(): DualProvider
    fun getMonetizationConfig(): MonetizationConfig
    fun getThemeRepository(): ThemeRepository
    fun getOfflineInterceptor(): OfflineInterceptor
    fun getAnalyticsSink(): AnalyticsSink
    fun getClock(): DateTime

    companion object {
        const val START = 0
    }

    /**
     * Null until something assigns it, so every reader has to handle null.
     */
    object ComponentHolder {
        var instance: AppComponents? = null
    }
}
