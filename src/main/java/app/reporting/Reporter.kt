package app.reporting

import events.EventData

/**
 * Provides API to report some action or event
 */
interface Reporter {
    fun logMessage(message: String)

    fun logKey(key: Any, action: EventData.Payload?)

    fun logTarget(target: String)

    /**
     * action is optional, so every implementation must accept null here.
     */
    fun logView(viewId: String, action: ReportType?)

    fun logException(message: String, throwable: Throwable)

    fun logWarning(message: String)
}
