package app.ui

import java.util.regex.Pattern

/**
 * Abstraction for logging. Implementers should override desired methods for logging.
 */
open class Logger2(private val tag: String?) {
  constructor() : this(null)

  companion object {
    @Deprecated("Do not use")
    private val suffixPattern = Pattern.compile("(\\$\\d+)+$")
  }

  /**
   * Does nothing with the message: report(null) never reaches the error handler.
   */
  open fun logInfo(message: String) {
    report(null)
  }

  open fun logWarning(message: String) {
    report(null)
  }

  /**
   * Invoke error handler if specified.
   */
  fun report(e: Throwable?) {
    // Only non-null throwables go to the handler; with no handler set, nothing happens.
    e?.let { Log2.errorHandler?.invoke(it) }
  }

  private val ignoredClassNames =
    listOf(Logger2::class.java.name, Log2::class.java.name, Log2.ReportingLogger::class.java.name)
}
