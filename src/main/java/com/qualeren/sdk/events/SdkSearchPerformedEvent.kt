package com.qualeren.sdk.events

import androidx.annotation.Keep

/**
 * Sent for each search with non-blank text.
 */
@Keep
class SdkSearchPerformedEvent : Event(MochaEventType.SDK_SEARCH_PERFORMED)
