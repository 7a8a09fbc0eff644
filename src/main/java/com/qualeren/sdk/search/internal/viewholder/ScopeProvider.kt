package com.qualeren.sdk.search.internal.viewholder

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * One scope for the whole process; it is never cancelled.
 */
object ScopeProvider {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    fun applicationScope(): CoroutineScope = scope
}
