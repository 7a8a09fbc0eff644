/*
 * Ties automatic pager scrolling to a lifecycle. On start it clears pending what-0 messages and
 * schedules one scrollToNext after delayMillis. On stop it clears them again, so no scroll runs
 * while stopped.
 */
package com.calsara.keyboard.features.mainApp.home

import app.home.ViewPagerAutoscroll
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

class ViewPagerAutoscrollObserver(
    private val autoscroll: ViewPagerAutoscroll
) : LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        // Posted runnables use what = 0, so this drops any pending scroll
        autoscroll.handler.removeMessages(0)
        autoscroll.handler.postDelayed({ autoscroll.scrollToNext() }, autoscroll.delayMillis)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        autoscroll.handler.removeMessages(0)
    }
}
