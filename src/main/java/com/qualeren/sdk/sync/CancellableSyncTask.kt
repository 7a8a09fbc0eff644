/*
 * Base class for sync tasks: isCancelled calls the supplied lambda again on every read, so
 * cancellation is checked live.
 */
package com.qualeren.sdk.sync

abstract class CancellableSyncTask(private val cancelSignal: () -> Boolean) {

    val isCancelled: Boolean
        get() = cancelSignal()

    abstract fun execute(): SyncObserver
}
