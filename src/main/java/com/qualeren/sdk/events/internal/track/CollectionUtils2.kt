package com.qualeren.sdk.events.internal.track

import androidx.work.Data
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.handleCoroutineException
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.cancellation.CancellationException
import com.qualeren.sdk.internal.framework.data.SyncDataType
import logging.Logger

/**
 * Shared helpers of the SDK's event, sync and chat code; logger() hands out the SDK logger.
 */
object CollectionUtils2 {
    @JvmStatic fun logger(): Logger = Logger

    /** A sync worker's output: its data type under "campaign-id", and the flags that are set. */
    internal fun syncWorkData(type: SyncDataType, initialSync: Boolean?, complete: Boolean?): Data {
        val builder = Data.Builder().putString("campaign-id", type.key)
        initialSync?.let { builder.putBoolean("initial-sync", it) }
        complete?.let { builder.putBoolean("diff-finished", it) }
        return builder.build()
    }

    /** An error no Rx subscriber takes: to RxJavaPlugins, else to the coroutine's handler. */
    @OptIn(InternalCoroutinesApi::class)
    fun handleUncaught(cause: Throwable, context: CoroutineContext) {
        if (cause is CancellationException) return
        try {
            RxJavaPlugins.onError(cause)
        } catch (e: Throwable) {
            cause.addSuppressed(e)
            handleCoroutineException(context, cause)
        }
    }
}

val logger: Logger get() = Logger
