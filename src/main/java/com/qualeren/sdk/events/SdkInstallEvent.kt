/*
 * Event for install, holding the package manager's first-install time.
 */
package com.qualeren.sdk.events

import androidx.annotation.Keep

@Keep
class SdkInstallEvent(val time: UtcTimestamp) : Event(event = MochaEventType.SDK_INSTALL)
