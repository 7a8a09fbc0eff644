package app.vitals

/**
 * An interface that provides a singular value for a resource
 */
interface VitalSource {

  /**
   * Returns the sampled value of this [VitalSource]
   */
  fun read(): Double?
}
