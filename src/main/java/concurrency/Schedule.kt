package concurrency

import android.util.Log
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

/**
 * Schedules the task, or logs and gives null when the executor refuses it (e.g. after shutdown).
 */
fun ScheduledExecutorService.schedule(
  operationName: String,
  delay: Long,
  unit: TimeUnit,
  runnable: Runnable
): ScheduledFuture<*>? = try {
  schedule(runnable, delay, unit)
} catch (e: RejectedExecutionException) {
  Log.e("Vitals", "Unable to schedule $operationName task on the executor", e)
  null
}
