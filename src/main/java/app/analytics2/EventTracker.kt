/*
 * A LifecycleListener that also accepts a user ID, tab index, count and log messages.
 */
package app.analytics2

import app.keyboard.factory.LifecycleListener

interface EventTracker : LifecycleListener {
  fun setUserId(userId: String)

  fun setTabIndex(index : Int)

  fun setCount(count: Int)

  fun logInfo(message: String)
}
