package app.crash.event

/**
 * The log event written for a crash found at start.
 */
class CrashEvent
