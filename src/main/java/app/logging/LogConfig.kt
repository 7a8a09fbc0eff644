/*
 * Holds the app-wide loggers: a replaceable main logger that writes to two sinks, one of them a
 * dispatcher over a LogBuffer, and a filtered Datadog logger.
 */
package app.logging

import buffer.LogBuffer
import ij.c0_2
import log.Logger
import logging2.DatadogSink
import app.logging2.DualLogSink
import app.logging2.FilteredLogSink
import app.logging2.LogDispatcher

object LogConfig {
  private val buffer: LogBuffer = LogBuffer(3)

  var logger: Logger = Logger(DualLogSink(c0_2(), LogDispatcher(buffer)))
  val datadogLogger: Logger = Logger(FilteredLogSink(DatadogSink("Datadog", false)))
}
