package analytics

import app.analytics2.AnalyticsSink

/**
 * Reports the app's lifecycle (launch, foreground, background) to the analytics it is given.
 */
interface LifecycleObserver {
    fun observe(analytics: AnalyticsSink)
}
