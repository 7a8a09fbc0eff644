package app.notify

import android.content.Context
import app.ui.KeyboardPlugin
import com.qualeren.sdk.search.internal.viewholder.ScopeProvider
import ime.ReadyCallbacks
import kotlinx.coroutines.launch

class PushNotificationsPlugin(val context: Context) : KeyboardPlugin {
  /**
   * Collection runs in the application scope, so it continues after onCreate returns until that
   * scope is cancelled.
   */
  override fun onCreate() {
    // Each emitted callback receives the action that clears all notifications
    ScopeProvider.applicationScope().launch {
      ReadyCallbacks.defaults
        .items.collect(collector = TokenListCollector(this@PushNotificationsPlugin))
    }
  }
}
