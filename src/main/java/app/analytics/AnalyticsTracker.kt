package app.analytics

import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsSink

/**
 * Sends the chat feature's analytics events to the app's sink.
 */
class AnalyticsTracker(private val sink: AnalyticsSink) {
    fun track(event: AnalyticsEvent) {
        sink.onEvent(event)
    }
}
