/*
 * Contract for an analytics backend: listeners are registered, events, user properties and errors
 * are pushed in, and readProperty returns a stored property or null.
 */
package app.analytics2

interface AnalyticsSink {
  interface Listener {
    fun onEvent(event: AnalyticsEvent)
    fun onUserProperty(name: String, value: String?)
    fun onError(throwable: Throwable)
  }

  fun register(listener: Listener)

  fun onUserProperty(key: String, value: String?)

  fun onEvent(event: AnalyticsEvent)

  fun onError(throwable: Throwable)

  fun readProperty(name: String): String?

  fun onEventWithFlag(event: AnalyticsEvent, needNuvie: Boolean)
}
