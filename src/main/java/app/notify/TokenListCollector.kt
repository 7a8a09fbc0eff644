/*
 * Collects lists of ReadyCallbacks and registers a notification-clearing action with each one's
 * whenReady. An empty list registers nothing.
 */
package app.notify

import ime.ReadyCallbacks
import kotlinx.coroutines.flow.FlowCollector

class TokenListCollector(private val plugin: PushNotificationsPlugin) : FlowCollector<List<ReadyCallbacks>> {
  override suspend fun emit(list: List<ReadyCallbacks>) {
    list.forEach { tokens ->
      tokens.whenReady(ClearNotificationsAction(plugin))
    }
  }
}
