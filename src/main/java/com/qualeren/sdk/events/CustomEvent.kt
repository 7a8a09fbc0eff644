/*
 * Builds events with caller-chosen names through a factory that rejects blank names and any name
 * already used by MochaEventType.
 */
package com.qualeren.sdk.events

import androidx.annotation.Keep
import com.qualeren.sdk.MochaSdkException

@Keep
class CustomEvent private constructor(event: String) : Event(event) {
  @Keep
  companion object {

    @Throws(MochaSdkException::class)
    fun create(event: String): CustomEvent {
      // The comparison is exact and case-sensitive, so "sdk.install" throws while "SDK.install" is
      // accepted.
      if (event.isEmpty() || event.isBlank() || MochaEventType.values()
              .any { it.event == event }
      ) {
        throw MochaSdkException("Invalid event name: $event")
      }

      return CustomEvent(event)
    }
  }
}
