/*
 * Starts an activity only if some activity resolves the intent; otherwise the intent is dropped
 * without error.
 */
package com.qualeren.sdk.internal.framework.route

import android.content.Context
import android.content.Intent

internal class ActivityIntentLauncher(
  private val context: Context
) : IntentHandler {

  override fun launch(intent: Intent) {
    if (intent.resolveActivity(context.packageManager) != null) {
      context.startActivity(intent)
    }
  }
}
