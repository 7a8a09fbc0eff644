/*
 * Polls a VitalSource every 100 ms on the given executor, forwarding non-null readings to the
 * observer only while the active RUM context has viewType 2.
 */
package app.vitals

import concurrency.schedule
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import viewmodel.ActiveRumContext

/**
 * An abstracted monitor that collects information about a [source] periodically and outputs it into an [observer]
 */
internal class VitalsMonitor(
  private val source: VitalSource,
  private val observer: VitalsObserver,
  private val executor: ScheduledExecutorService,
) : Runnable {
  private val intervalMillis = METRIC_COLLECTION_INTERVAL_MILLIS

  override fun run() {
    val context = ActiveRumContext.activeContext.get()
    if (context.viewType == 2) {
      source.read()?.also { value ->
        observer.onSample(value)
      }
    }
    // Rescheduling happens after every run, whatever the view type or reading, so each run queues
    // the next one whether or not it sampled.
    executor.schedule("Vitals monitoring", intervalMillis, TimeUnit.MILLISECONDS, this)
  }

  private companion object {
    private const val METRIC_COLLECTION_INTERVAL_MILLIS = 100L
  }
}
