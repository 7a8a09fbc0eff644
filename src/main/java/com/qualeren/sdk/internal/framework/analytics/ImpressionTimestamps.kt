package com.qualeren.sdk.internal.framework.analytics

/**
 * Holds the last recorded impression time per uid, so that repeated impressions are debounced.
 */
internal class ImpressionTimestamps {
    /**
     * Maps a uid to its last impression in epoch milliseconds. It is held in memory only.
     */
    val timestamps = mutableMapOf<String, Long>()
}
