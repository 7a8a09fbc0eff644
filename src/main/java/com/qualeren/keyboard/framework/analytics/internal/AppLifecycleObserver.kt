/*
 * Turns process lifecycle events into analytics events: one launch event, then a foreground event
 * on each later resume and a background event on every stop.
 */
package com.qualeren.keyboard.framework.analytics.internal

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsSink

class AppLifecycleObserver(private val analytics: AnalyticsSink) : LifecycleEventObserver {
    /**
     * The flag lives per instance, so a newly created observer reports a launch again on its first
     * resume.
     */
    private var firstLaunch = true

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                if (firstLaunch) {
                    firstLaunch = false
                    analytics.onEvent(AnalyticsEvent("our_app_launch"))
                } else {
                    analytics.onEvent(AnalyticsEvent("our_app_foreground"))
                }
            }
            Lifecycle.Event.ON_STOP -> {
                analytics.onEvent(AnalyticsEvent("our_app_background"))
            }
            else -> {}
        }
    }
}
