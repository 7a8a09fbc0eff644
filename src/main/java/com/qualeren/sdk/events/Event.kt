/*
 * Base class holding an event name, given directly or taken from a MochaEventType.
 */
package com.qualeren.sdk.events

import androidx.annotation.Keep

@Keep
abstract class Event(val event: String) {

  constructor(event: MochaEventType) : this(event.event)
}
