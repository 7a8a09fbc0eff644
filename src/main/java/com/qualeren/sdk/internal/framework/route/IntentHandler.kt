package com.qualeren.sdk.internal.framework.route

import android.content.Intent

/**
 * Starts an activity for an intent.
 */
internal interface IntentHandler {
  fun launch(intent: Intent)
}
