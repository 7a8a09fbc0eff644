/*
 * Gives property suppliers the context and monetization config and writes install-time properties
 * through the sink in analytics, which must be assigned before install is called.
 */
package analytics

import android.content.Context
import app.keyboard.factory.MonetizationConfig
import app.analytics2.AnalyticsSink

class PropertiesInstaller(
    val context: Context,
    val monetizationConfig: MonetizationConfig,
) {

    lateinit var analytics: AnalyticsSink

    // Stores the property only once, the first value wins
    fun install(key: String, value: () -> String) {
        if (analytics.readProperty(key) == null) {
            analytics.onUserProperty(key, value())
        }
    }
}
