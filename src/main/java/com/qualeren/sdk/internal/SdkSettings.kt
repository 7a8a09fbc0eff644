package com.qualeren.sdk.internal

import org.threeten.bp.Duration

internal class SdkSettings {

    /**
     * The most conversations the search conversation cache keeps.
     */
    val maxConversations: Int = 10

    /**
     * A full day: Duration.ofHours(24) equals 86,400 seconds.
     */
    val timeout: Duration = Duration.ofHours(24)
}
