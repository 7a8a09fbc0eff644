/*
 * Holds a global error handler and a root logger that every entry point funnels into. Message text
 * is dropped: info, debug, the alias methods and logMessage all end in report(null) or a Logger2
 * method, and only a non-null throwable reaches errorHandler.
 */
package app.ui

/**
 * Root logger and global error handler.
 */
object Log2 {
  /**
   * Stays null until assigned; while it is null, reported throwables are discarded.
   */
  var errorHandler: ((Throwable) -> Unit)? = null

  val rootLogger = ReportingLogger()

  fun forTag(tag: String): Logger2 = Logger2(tag)

  fun info(message: String) {
    rootLogger.report(null)
  }

  fun debug(message: String) {
    rootLogger.report(null)
  }

  fun error(throwable: Throwable, message: String) {
    rootLogger.report(throwable)
  }

  fun report(throwable: Throwable?) {
    rootLogger.report(throwable)
  }

  fun logInfoAlias(message: String) {
    rootLogger.logInfo(message)
  }

  fun logWarningAlias(message: String) {
    rootLogger.logWarning(message)
  }

  class ReportingLogger : Logger2(null) {
    override fun logInfo(message: String) {
      super.logInfo(message)
    }

    override fun logWarning(message: String) {
      super.logWarning(message)
    }

    fun logThrowable(throwable: Throwable) {
      report(throwable)
    }

    fun logThrowableWithMessage(throwable: Throwable?, message: String) {
      report(throwable)
    }

    fun logMessage(message: String) {
      report(null)
    }
  }
}
