package app.ui

/**
 * An optional wrapper around a nullable value.
 */
data class Optional<out T>(
  val data: T,
)
