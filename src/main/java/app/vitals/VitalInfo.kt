package app.vitals

/**
 * Represents a data class holding information about a vital metric
 * [sampleCount] The amount of times this vital metric was sampled
 * [minValue] The minimum value of this vital metric
 * [maxValue] The maximum value of this vital metric
 * [meanValue] The mean value of this vital metric
 */
internal data class VitalInfo(
  val sampleCount: Int,
  val minValue: Double,
  val maxValue: Double,
  val meanValue: Double
) {

  companion object {
    /**
     * Min starts at MAX_VALUE and max at -MAX_VALUE so the first sample replaces both.
     */
    val EMPTY = VitalInfo(
        0,
        Double.MAX_VALUE,
        -Double.MAX_VALUE,
        0.0
    )
  }
}
