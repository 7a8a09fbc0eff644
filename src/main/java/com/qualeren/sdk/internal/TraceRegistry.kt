package com.qualeren.sdk.internal

object TraceRegistry {
    var counter = 0
    val traces = mutableMapOf<Int, Trace>()

    data class Trace(
        val startTime: Long,
        val stackLevel: Int
    ) {
        // Declared outside the constructor, so equals, hashCode and copy ignore it.
        var endTime: Long = 0
    }
}
