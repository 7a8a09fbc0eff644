/*
 * Exposes one process-wide object, LOCK, that code can share as a common monitor for
 * synchronization.
 */
package app.logging

object Marker {
  val LOCK = Any()
}
