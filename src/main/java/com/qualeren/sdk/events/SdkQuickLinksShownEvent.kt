package com.qualeren.sdk.events

import androidx.annotation.Keep

/**
 * Sent when the search widget's quick links go from hidden to shown.
 */
@Keep
class SdkQuickLinksShownEvent : Event(MochaEventType.SDK_QUICKLINKS_SHOWN)
