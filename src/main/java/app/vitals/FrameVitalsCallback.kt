/*
 * Samples frame rate: each Choreographer frame turns the gap since the previous frame into a rate,
 * passes it to the observer when it is in FRAME_RATE_RANGE, and reposts this callback.
 */
package app.vitals

import android.view.Choreographer
import conditions.AlwaysTrue
import java.util.concurrent.TimeUnit
import e4.c_2

/**
 * Sensor that samples frame rate.
 */
class FrameVitalsCallback(private val observer: VitalsObserver) : Choreographer.FrameCallback {

  private var lastFrameTimeNanos: Long = 0
  private val enabled: () -> Boolean = AlwaysTrue

  override fun doFrame(frameTimeNanos: Long) {
    // Zero means there is no earlier frame, so the first call only stores its time.
    if (lastFrameTimeNanos != 0L) {
      val frameTimeNanos = (frameTimeNanos - lastFrameTimeNanos).toDouble()
      if (frameTimeNanos > 0) {
        // A 16,666,667 ns gap gives about 60.0 frames per second.
        val frameRate = NANOS_PER_SECOND / frameTimeNanos
        if (frameRate in FRAME_RATE_RANGE) {
          observer.onSample(frameRate)
        }
      }
    }
    lastFrameTimeNanos = frameTimeNanos
    if (!enabled()) {
      return
    }
    try {
      Choreographer.getInstance().postFrameCallback(this)
    } catch (e : IllegalStateException) {
      c_2.a.e(
          "Unable to post VitalFrameCallback, thread doesn't have looper",
          e
      )
    }
  }

  private companion object {
    val NANOS_PER_SECOND = TimeUnit.SECONDS.toNanos(1).toDouble()
    val FRAME_RATE_RANGE = xg.d_2(1.0, 240.0)
  }
}
