package app.keyboard.factory

import app.analytics2.AnalyticsScreen

/**
 * A toolbar screen: release builds and shows it, prepare tears it down (as every screen implements
 * them), and getAnalytics names it.
 */
interface ToolbarController {
    fun prepare()
    fun getAnalytics(): AnalyticsScreen?
    fun release()
}
