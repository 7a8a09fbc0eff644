/*
 * Folds values into a running count, min, max and mean for each metric; recordAll updates only the
 * metrics already in the map.
 */
package app.vitals

import kotlin.math.max
import kotlin.math.min

internal class VitalsAggregator(
) : VitalsSink {
  val samples = mutableMapOf<VitalMetric, VitalInfo>()

  override fun recordAll(value: Double) = synchronized(samples) {
    for (metric in samples.keys) {
      record(metric, value)
    }
  }

  fun record(metric: VitalMetric, value: Double) {
    // Starting from EMPTY makes the first value both the min and the max.
    val info = samples[metric] ?: VitalInfo.EMPTY

    // For example, a mean of 2.0 over 2 samples plus a value of 5.0 gives (4.0 + 5.0) / 3 = 3.0.
    val sampleCount = info.sampleCount + 1
    val newInfo = VitalInfo(
        sampleCount,
        min(value, info.minValue),
        max(value, info.maxValue),
        (info.meanValue * info.sampleCount + value) / sampleCount
    )
    metric.publish()
    synchronized(samples) {
      samples[metric] = newInfo
    }
  }
}
