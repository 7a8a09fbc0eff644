package analytics

import androidx.lifecycle.ProcessLifecycleOwner
import app.analytics2.AnalyticsSink
import com.qualeren.keyboard.framework.analytics.internal.AppLifecycleObserver

/**
 * Watches the whole process's lifecycle, so launch, foreground and background events follow the
 * app as a whole rather than one activity.
 */
class Service2 : LifecycleObserver {
    override fun observe(analytics: AnalyticsSink) {
        ProcessLifecycleOwner.get().lifecycle.addObserver(AppLifecycleObserver(analytics))
    }
}
