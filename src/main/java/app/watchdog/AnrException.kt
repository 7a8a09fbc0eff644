/*
 * An exception that can carry another thread's stack trace in place of its own.
 */
package app.watchdog

class AnrException : Exception {
  constructor(message: String?, cause: Throwable?) : super(message, cause)

  constructor(thread: Thread) {
    setStackTrace(thread.stackTrace)
  }
}
