/*
 * Supplies the clock used to measure session length; by default, wall time in milliseconds.
 */
package analytics

class TimedEventFactory(val timeProvider: () -> Long = System::currentTimeMillis)
