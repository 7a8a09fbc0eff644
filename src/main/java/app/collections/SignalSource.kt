package app.collections

import javax.inject.Provider

/**
 * Holds flag values (current, base and a numeric value); instance.get() gives the shared holder.
 */
class SignalSource(private val currentValue: Any?, private val baseValue: Any?, private val value: Long) {
  fun currentValue(): Any? = currentValue

  fun baseValue(): Any? = baseValue

  fun value(): Long = value

  companion object {
    /** No caller sets flag values, so the shared holder holds null, null and 0. */
    @JvmField
    val instance: Provider<SignalSource> = Provider { SignalSource(null, null, 0L) }
  }
}
