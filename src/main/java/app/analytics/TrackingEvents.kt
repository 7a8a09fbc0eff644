/*
 * Holds fixed event names for IME activation and input-view lifecycle tracking, plus the page
 * event.
 */
package app.analytics

import fi.EventName
import ph.EventTypes

object TrackingEvents {
    /**
     * A LinkedHashSet drops duplicate names and keeps the listed order.
     */
    @JvmField
    val trackedEvents = listOf(
        EventTypes.IME_ACTIVATION,
        EventTypes.IME_ON_INPUT_METHOD_INIT,
        EventTypes.IME_ON_CREATE_INPUT_VIEW,
        EventTypes.IME_ON_START_INPUT_VIEW,
        EventTypes.IME_ON_FINISH_INPUT_VIEW,
        EventTypes.IME_ON_FINISH_INPUT_VIEW_SOFT,
    ).mapTo(LinkedHashSet<EventName>()) {
        EventName.fromType(it)
    }

    @JvmField
    val pageEvent = EventName.fromType(EventTypes.PAGE)
}
