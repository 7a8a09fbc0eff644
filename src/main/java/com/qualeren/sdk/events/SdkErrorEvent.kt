/*
 * Event wrapping a throwable, built by trackError when no custom handler is set.
 */
package com.qualeren.sdk.events

import androidx.annotation.Keep

@Keep
class SdkErrorEvent(val error: Throwable) : Event(MochaEventType.SDK_ERROR)
