/*
 * Event for a database upgrade, holding from (nullable), to and utm content.
 */
package com.qualeren.sdk.events

import androidx.annotation.Keep

@Keep
class SdkDatabaseUpgradeEvent(
    val utmContent: String,
    val from: String?,
    val to: String
) : Event(MochaEventType.SDK_DATABASE_UPGRADE)
