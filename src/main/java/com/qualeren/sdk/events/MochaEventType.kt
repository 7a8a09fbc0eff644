/*
 * Lists the built-in event types with their event names; toString returns that name, so
 * interpolating SDK_ERROR yields "sdk.error".
 */
package com.qualeren.sdk.events

import androidx.annotation.Keep

@Keep
enum class MochaEventType(val event: String) {

  SDK_ERROR("sdk.error"),
  SDK_INSTALL("sdk.install"),
  SDK_FIRST_RUN("sdk.first-run"),
  SDK_DATABASE_UPGRADE("sdk.database.upgrade"),
  SDK_AD_IMPRESSION("sdk.ad.impression"),

  /**
   * These three names have no "sdk." prefix, unlike the ones above.
   */
  SDK_QUICKLINKS_SHOWN("quicklinks_shown"),
  SDK_SEARCH_PERFORMED("searches_performed"),
  SDK_RESULTS_SHOWN("search_results_shown");

  companion object {
    /**
     * Scans the constants in order and returns the first exact match, or null when no constant
     * uses that name.
     */
    fun findByEvent(event: String): MochaEventType? {
      return values().firstOrNull { it.event == event }
    }
  }

  fun matches(event: String): Boolean {
    return this.event == event
  }

  override fun toString(): String {
    return event
  }
}
