/*
 * Accepts a log level at or above LogLevel.minLevel and ignores the throwable.
 */
package app.logging

import core.LogLevel

object LevelCheck : (Int, Throwable) -> Boolean {
  override fun invoke(l: Int, t: Throwable) = l >= LogLevel.minLevel
}
