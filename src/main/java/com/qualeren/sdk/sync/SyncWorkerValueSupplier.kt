/*
 * Reports whether the given SyncWorker has been stopped, as a function.
 */
package com.qualeren.sdk.sync

internal class SyncWorkerValueSupplier(
    private val worker: SyncWorker
) : () -> Boolean {
    override fun invoke(): Boolean = worker.isStopped
}
