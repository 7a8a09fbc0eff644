package app.keyboard.factory

import app.analytics2.AnalyticsScreen

/**
 * A toolbar screen: setup prepares it, release frees it, and getAnalytics names it.
 */
interface ToolbarController {
    fun setup()
    fun getAnalytics(): AnalyticsScreen
    fun release()
}
