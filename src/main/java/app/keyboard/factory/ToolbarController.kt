package app.keyboard.factory

import app.analytics2.AnalyticsScreen

/**
 * A toolbar screen: prepare prepares it, release frees it, and getAnalytics names it.
 */
interface ToolbarController {
    fun prepare()
    fun getAnalytics(): AnalyticsScreen?
    fun release()
}
