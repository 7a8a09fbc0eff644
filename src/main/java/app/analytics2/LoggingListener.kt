/*
 * Sink listener that writes each event and user property to the root logger, using its own message
 * for the "user_id" property; errors are ignored.
 */
package app.analytics2

import app.ui.Log2

class LoggingListener : AnalyticsSink.Listener {
  override fun onEvent(event: AnalyticsEvent) {
    Log2.rootLogger.logInfo("Event: '${event.name}', params: '${event.params}' ")
  }

  override fun onUserProperty(name: String, value: String?) {
    if(name == "user_id"){
      Log2.rootLogger.logInfo("Setting user ID to $value")
    } else{
      Log2.rootLogger.logInfo("UserProperty '$name', value: '$value'")
    }

  }

  override fun onError(throwable: Throwable) {
  }
}
