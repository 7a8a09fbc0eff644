package com.qualeren.sdk.internal

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.flow

/**
 * Emits the values of this flow with at least [periodMillis] between them; of the values that arrive meanwhile only the latest is kept.
 */
internal fun <T> Flow<T>.throttleLatest(periodMillis: Long): Flow<T> = flow {
    // A zero-size buffer that drops the oldest value keeps only the newest value while the emitter
    // waits, so older values in between are discarded.
    this@throttleLatest
        .buffer(0, BufferOverflow.DROP_OLDEST)
        .collect(
            ThrottleLatestEmitter(
                this, periodMillis
            )
        )
}
