/*
 * Watches a Handler's thread by posting a Ping and waiting up to five seconds for it to run. If
 * the ping has not run by then, it builds an AnrException from that thread's stack and waits until
 * the ping does run. The loop repeats every half second until stopped is set, posting fails or the
 * thread is interrupted.
 */
package app.watchdog

import android.os.Handler
import app.monitoring.MonitorSettings
import java.util.Objects

class AnrWatchdog(val handler: Handler) : Runnable {
  val timeoutMillis: Long = 5000L
  val pollMillis: Long = 500L
  var stopped: Boolean = false

  override fun run() {
    while (!Thread.interrupted()) {
      if (stopped) return
      try {
        val ping = Ping()
        // The ping's lock is taken before posting, so run cannot set the flag and notify until
        // wait releases the lock. This means the notification is not missed.
        synchronized(ping) {
          // post returns false when the handler's looper is exiting, and the watchdog then stops.
          if (!handler.post(ping)) return
          (ping as Object).wait(timeoutMillis)
          if (!ping.acknowledged) {
            val reporter = MonitorSettings.anrReporter
            AnrException(handler.looper.thread)
            Objects.requireNonNull(reporter)
            (ping as Object).wait()
          }
        }
        if (pollMillis > 0) Thread.sleep(pollMillis)
      } catch (e: InterruptedException) {
        // Interrupted
        break
      }
    }
  }

  class Ping : Runnable {
    var acknowledged: Boolean = false

    /**
     * Synchronizing on the ping lets it notify the watchdog that is waiting on the same object.
     */
    @Synchronized
    override fun run() {
      acknowledged = true
      (this as Object).notifyAll()
    }
  }
}
