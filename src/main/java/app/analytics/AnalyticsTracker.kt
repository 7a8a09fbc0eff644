/*
 * Builds the chat screen's events and passes each one straight to the sink through track(). Button
 * taps share the name openai_button_tapped and are told apart by their name parameter. Errors go
 * out as openai_error_shown with no screen_name. Every event carries the session id.
 */
package app.analytics

import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsScreen
import app.analytics2.AnalyticsSink

/**
 * Sends the chat feature's analytics events to the app's sink.
 */
class AnalyticsTracker(private val sink: AnalyticsSink) {
    fun track(event: AnalyticsEvent) {
        sink.onEvent(event)
    }

    fun recomposeClicked(sessionId: String) {
        track(AnalyticsEvent("openai_button_tapped").apply {
            putString("name", "recompose")
            putString("screen_name", AnalyticsScreen.OPENAI.screenName)
            putString("session_id", sessionId)
        })
    }

    /**
     * type.label becomes the name parameter, so COPY is sent as "copy".
     */
    fun trackAction(type: Action.Type, sessionId: String) {
        track(AnalyticsEvent("openai_button_tapped").apply {
            putString("name", type.label)
            putString("screen_name", AnalyticsScreen.OPENAI.screenName)
            putString("session_id", sessionId)
        })
    }

    fun errorShown(text: String, sessionId: String) {
        track(AnalyticsEvent("openai_error_shown").apply {
            putString("name", text)
            putString("session_id", sessionId)
        })
    }

    object Action {
        enum class Type(val label: String) { COPY("copy") }
    }
}
