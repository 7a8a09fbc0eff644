/*
 * Event for the first run, holding the time saved in preferences.
 */
package com.qualeren.sdk.events

import androidx.annotation.Keep

@Keep
class SdkFirstRunEvent(val time: UtcTimestamp) : Event(event = MochaEventType.SDK_FIRST_RUN)
