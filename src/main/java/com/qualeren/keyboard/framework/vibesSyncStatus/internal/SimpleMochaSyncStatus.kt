package com.qualeren.keyboard.framework.vibesSyncStatus.internal

import androidx.lifecycle.Observer
import com.qualeren.sdk.SyncStatus

/**
 * Calls its listeners each time the SDK's sync status, observed through observer, changes.
 */
class SimpleMochaSyncStatus {
    private val listeners = ArrayList<() -> Unit>()

    val observer = Observer<SyncStatus> { listeners.forEach { it() } }

    fun addListener(listener: () -> Unit) {
        listeners.add(listener)
    }

    fun removeListener(listener: () -> Unit) {
        listeners.remove(listener)
    }
}
