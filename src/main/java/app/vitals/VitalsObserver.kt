package app.vitals

/**
 * Takes each sampled value of a vital.
 */
interface VitalsObserver {
  fun onSample(value: Double)
}
