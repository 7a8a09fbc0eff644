/*
 * Asks the provider for the analytics instance at app initialisation, but only when a boolean
 * resource enables it; otherwise the provider is never called.
 */
package app.analytics.datadog

import android.content.Context
import com.calsara.keemojikeyboard.keyboard.R
import app.ui.Initializer

class DatadogAnalyticsInitializer(
	val analyticsDatadog: df.a_2<DatadogAnalytics>,
	val context: Context,
) : Initializer {
	override fun initialize() {
		if (context.resources.getBoolean(R.bool.mocha_analytics_datadog_enabled)) {
			analyticsDatadog.get()
		}
	}
}
