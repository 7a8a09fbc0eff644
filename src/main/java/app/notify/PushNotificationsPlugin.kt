package app.notify

import android.content.Context
import app.ui.Initializer
import com.qualeren.sdk.search.internal.viewholder.ScopeProvider
import ime.ReadyCallbacks
import kotlinx.coroutines.launch

class PushNotificationsPlugin(val context: Context) : Initializer {
  /**
   * Collection runs in the application scope, so it continues after initialize returns until that
   * scope is cancelled.
   */
  override fun initialize() {
    // Each emitted callback receives the action that clears all notifications
    ScopeProvider.applicationScope().launch {
      ReadyCallbacks.defaults
        .items.collect(collector = TokenListCollector(this@PushNotificationsPlugin))
    }
  }
}
