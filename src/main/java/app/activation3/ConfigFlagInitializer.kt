/*
 * Turns logging on by setting the shared LoggingFlags.loggingEnabled flag to true.
 */
package app.activation3

import app.ui.Initializer
import fg.LoggingFlags

class ConfigFlagInitializer : Initializer {
    override fun initialize() {
        LoggingFlags.loggingEnabled = true
    }
}
