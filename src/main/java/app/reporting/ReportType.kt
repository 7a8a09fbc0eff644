/*
 * Categories that Reporter.logView can attach to a logged view.
 */
package app.reporting

enum class ReportType {
    VIEW, ACTION, RESOURCE, ERROR, LONG_TASK, FROZEN_FRAME
}
