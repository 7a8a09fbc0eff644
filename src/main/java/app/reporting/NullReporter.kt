/*
 * Implements Reporter with empty bodies, so every log call, logException included, is discarded,
 * with no side effects, wherever a Reporter is required.
 */
package app.reporting

import events.EventData

/**
 * Reporter which does nothing.
 */
class NullReporter : Reporter {

    override fun logMessage(message: String) {}

    override fun logKey(key: Any, action: EventData.Payload?) {}

    override fun logTarget(target: String) {}

    override fun logView(viewId: String, action: ReportType?) {}

    override fun logException(message: String, throwable: Throwable) {}

    override fun logWarning(message: String) {}

}
