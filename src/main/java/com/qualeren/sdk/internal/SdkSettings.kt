package com.qualeren.sdk.internal

import org.threeten.bp.Duration

internal class SdkSettings {

    /**
     * The maximum number of retries for operations.
     */
    val maxRetries: Int = 10

    /**
     * A full day: Duration.ofHours(24) equals 86,400 seconds.
     */
    val timeout: Duration = Duration.ofHours(24)
}
