/*
 * Parses a link as an intent URI and starts it in a new task, calling onOpened only when the start
 * succeeds and passing any throwable to the root logger.
 */
package app.ui

import android.content.Context
import android.content.Intent

class LinkOpener(val context: Context) {

  var onOpened: (() -> Unit)? = null

  fun open(link: String) {
    try {
      val intent = Intent.parseUri(link, Intent.URI_INTENT_SCHEME)
        .apply {
          flags = Intent.FLAG_ACTIVITY_NEW_TASK
          addCategory(Intent.CATEGORY_BROWSABLE)
          // Clearing the component and requiring BROWSABLE, on the selector as well, makes the
          // parsed URI resolve implicitly and only to browsable activities.
          component = null
          selector?.apply {
            addCategory(Intent.CATEGORY_BROWSABLE)
            component = null
          }
        }
      context.startActivity(intent)
      onOpened?.invoke()
    } catch (e: Throwable) {
      Log2.rootLogger.logThrowable(e)
    }
  }
}
