/*
 * Holds the SharedPreferences file this analytics package uses, opened through SdkPreferences in
 * private mode (mode 0).
 */
package analytics

import android.content.Context
import android.content.SharedPreferences
import com.qualeren.sdk.internal.framework.data.SdkPreferences

class AnalyticsPreferences(val context: Context) {
    private val PREF_NAME: String = "AnalyticsDefaultEventsSender"

    val preferences: SharedPreferences = SdkPreferences.getNamedPreferences(context, PREF_NAME, 0)
}
