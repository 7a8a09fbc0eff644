package conditions

/**
 * A condition that always holds, e.g. to keep a frame callback re-posting itself.
 */
object AlwaysTrue : () -> Boolean {
  override fun invoke(): Boolean = true
}
