/*
 * Hooks AppsFlyer attribution into the app's analytics: initialize() configures the SDK with the
 * anonymous conversion listener and then starts it. The listener reports conversion-data failures
 * as an event carrying the error text. On successful conversion data for a first launch, it builds
 * one "our_app_attributed_first_open" event with network, campaign, install and click times in
 * epoch seconds, and install type. Network and campaign are also set as user properties through
 * the same AnalyticsSink.
 */
package attribution

import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsSink
import android.content.Context
import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.AppsFlyerLib
import org.joda.time.format.DateTimeFormat
import app.ui.Initializer
import java.text.SimpleDateFormat
import java.util.TimeZone

/**
 * conversionListener is initialized during construction, so it is already set when initialize() passes
 * it to the SDK.
 */
class AttributionTracker(
    private val context: Context,
    private val analytics: AnalyticsSink
) : Initializer {
    override fun initialize() {
        val appsFlyer = AppsFlyerLib.getInstance()
        // The listener is passed to init before start runs, so conversion callbacks raised once
        // the SDK starts reach conversionListener.
        appsFlyer.init("YOUR_APPSFLYER_DEV_KEY", conversionListener, context)
        appsFlyer.start(context)
    }

    private val conversionListener = object : AppsFlyerConversionListener {
        override fun onAppOpenAttribution(attributionData: MutableMap<String, String>?) {}
        override fun onAttributionFailure(error: String?) {}
        override fun onConversionDataFail(errorMessage: String?) {
            // The event is built without a name, and a null error message is recorded as the text
            // "nil".
            analytics.onEvent(AnalyticsEvent().apply {
                putString("message", errorMessage ?: "nil")
            })
        }

        // Parses an attribution timestamp into epoch seconds; null if it is missing or malformed.
        private fun parseTimestamp(value: Any?): Long? {
            return value.runCatching {
                // Dividing millis by 1000 truncates, so 1500 ms becomes 1 s; a non-String value
                // throws at the cast, and runCatching turns that into null.
                val formatter = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss.SSS").withZoneUTC()
                val ms = formatter.parseDateTime(value as String).millis
                ms / 1000
            }.getOrNull()
        }

        override fun onConversionDataSuccess(map: MutableMap<String, Any>?) {
            val data = map ?: return
            // Only a Boolean true passes this equality check; a missing key, or a String "true",
            // ends processing here.
            val isFirstLaunch = data["is_first_launch"] == true
            if (!isFirstLaunch) return

            var network: String? = null
            var campaign: String? = null

            val event = AnalyticsEvent("our_app_attributed_first_open")
            val afStatus = data["af_status"] as? String
            // Organic installs take the install time from the device clock at callback time rather
            // than from the data, and set no install_type.
            if (afStatus == "Organic") {
                event.putLong(
                    "af_install_time",
                    System.currentTimeMillis() / 1000
                )
                network = "organic"
                campaign = "organic"
            } else {
                // A missing or non-String value becomes null, so that key and its user property
                // are simply omitted below.
                network = data["media_source"] as? String
                campaign = data["campaign"] as? String

                val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").apply {
                    timeZone = TimeZone.getTimeZone("UTC")
                }

                // A timestamp is added only when it parses, so either field can be absent from the
                // event.
                parseTimestamp(data["install_time"])?.let {
                    event.putLong("af_install_time", it)
                }

                parseTimestamp(data["click_time"])?.let {
                    event.putLong("click_time", it)
                }

                // afStatus is null when the key is missing or is not a String.
                if (afStatus != null) {
                    event.putString("install_type", afStatus)
                }
            }

            // Each value is written both to the event and as a user property before the event is
            // sent.
            if (network != null) {
                event.putString("network", network)
                analytics.onUserProperty("install_attr_network", network)
            }

            if (campaign != null) {
                event.putString("campaign", campaign)
                analytics.onUserProperty("install_attr_campaign", campaign)
            }

            analytics.onEventWithFlag(event, true)
        }
    }
}
