package com.qualeren.sdk.sync

internal class SyncWorkerValueSupplier(
    private val worker: SyncWorker
) : () -> Any {
    override fun invoke(): Any = worker.testVariant
}
