/*
 * Global mutable store of named traces with their start, end and nesting depth.
 */
package com.qualeren.sdk.internal

object TraceRegistry {
    var depth = 0
    val traces = mutableMapOf<String, Trace>()

    data class Trace(
        val startTime: Long,
        val depth: Int
    ) {
        var endTime: Long = 0
    }
}
