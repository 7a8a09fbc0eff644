package com.qualeren.sdk.internal

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards each value to [collector], then waits [periodMillis] before taking the next one.
 */
internal class ThrottleLatestEmitter<T>(private val collector: FlowCollector<T>, private val periodMillis: Long) : FlowCollector<T> {
    /**
     * The first value is passed on at once. Later values wait out the delay, so values at least
     * [periodMillis] apart pass unchanged.
     */
    override suspend fun emit(value: T) {
        collector.emit(value)
        delay(periodMillis)
    }
}
