package app.analytics

import fi.EventName
import hh.EventContext
import ph.AnalyticsConstants
import sg.SessionState
import yh.EventDispatcher

/**
 * Sets a flag on [SessionState] when the target event name is seen.
 */
class ActivationEventListener (
    val sessionState: SessionState
) : EventDispatcher.Listener {
    /**
     * Only sets the flag and never clears it. Always returns null.
     */
    override fun onEvent(eventName: EventName, eventContext: EventContext): EventDispatcher.Result? {
        if (eventName == AnalyticsConstants.TARGET_NAME) {
            sessionState.matched = true
        }
        return null
    }

    override fun onFlush() {
        // Do nothing.
    }
}
