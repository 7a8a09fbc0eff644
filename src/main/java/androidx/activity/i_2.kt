package androidx.activity

import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsScreen

/**
 * Builds a new event called name. screen and key are not read; mask bit 2 means schemaVersion was
 * left at its default.
 */
object i_2 {
    @JvmStatic
    fun a(screen: AnalyticsScreen, key: String, name: String, schemaVersion: Int, mask: Int, marker: Any?): AnalyticsEvent {
        return if (mask and 2 != 0) AnalyticsEvent(name) else AnalyticsEvent(name, schemaVersion)
    }
}
