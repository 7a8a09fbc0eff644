package com.qualeren.sdk.events

import androidx.annotation.Keep

/**
 * Sent when the search widget's results go from hidden to shown.
 */
@Keep
class SdkResultsShownEvent : Event(MochaEventType.SDK_RESULTS_SHOWN)
