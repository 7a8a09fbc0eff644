/*
 * Event for an ad impression, holding an advert id and a time string.
 */
package com.qualeren.sdk.events

import androidx.annotation.Keep

@Keep
class SdkAdImpressionEvent(val advertId: String, val time: String) :
    Event(event = MochaEventType.SDK_AD_IMPRESSION)
