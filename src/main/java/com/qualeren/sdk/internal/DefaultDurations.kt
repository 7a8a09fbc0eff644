package com.qualeren.sdk.internal

import org.threeten.bp.Duration

/** A general default timeout. */
internal object DefaultDurations {
    /**
     * Ten seconds, shared so callers use one common limit.
     */
    val defaultTimeout: Duration = Duration.ofSeconds(10)
}
