package app.vitals

/**
 * Takes a new value for every metric it keeps.
 */
interface VitalsSink {
  fun recordAll(value: Double)
}
