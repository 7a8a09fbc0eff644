package app.monitoring

import app.reporting.NullReporter
import app.reporting.Reporter

/**
 * The reporter the monitors report to; nothing is recorded until one is set.
 */
object MonitorSettings {
    var anrReporter: Reporter = NullReporter()
}
