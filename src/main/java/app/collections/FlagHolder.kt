package app.collections

import javax.inject.Provider

/**
 * Holds a flag value; instance.get() gives the shared holder.
 */
class FlagHolder(private val value: Any?) {
  fun value(): Any? = value

  companion object {
    /** No caller sets a flag value, so the shared holder holds null. */
    @JvmField
    val instance: Provider<FlagHolder> = Provider { FlagHolder(null) }
  }
}
