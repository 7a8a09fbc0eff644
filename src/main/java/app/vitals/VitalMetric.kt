package app.vitals

/**
 * A metric kept by the aggregator; publish is called on each value recorded for it.
 */
interface VitalMetric {
  fun publish()
}
