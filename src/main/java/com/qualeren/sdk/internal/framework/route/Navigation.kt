package com.qualeren.sdk.internal.framework.route

import android.content.Intent
import android.net.Uri

/**
 * Opens links outside the keyboard, in the app that handles them (usually the browser).
 */
internal class Navigation(
  private val intentHandler: IntentHandler
) {

  /**
   * The intent starts a new task, since it is launched from the application context.
   */
  fun openUrl(url: String) {
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
      .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    intentHandler.launch(intent)
  }
}
