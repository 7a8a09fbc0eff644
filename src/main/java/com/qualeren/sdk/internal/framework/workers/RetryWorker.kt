/*
 * A WorkManager base worker that turns any non-Success outcome of the subclass work, including
 * null or an exception, into a retry, until the run attempt count exceeds the max-retries input.
 */
package com.qualeren.sdk.internal.framework.workers

import android.content.Context

import androidx.work.Worker
import androidx.work.WorkerParameters

abstract class RetryWorker(context: Context, workerParams: WorkerParameters) :
    Worker(context, workerParams) {
    protected abstract fun doRetryableWork(): Result?

    override fun doWork(): Result {
        // Defaults to 1; runAttemptCount starts at 0, so max 1 allows attempts 0 and 1, and
        // attempt 2 fails.
        val max = inputData.getInt(MAX_RETRIES, 1)
        if (runAttemptCount > max) {
            //do not retry
            return Result.failure()
        }
        return try {
            val result = doRetryableWork()
            // A subclass Result.failure() is retried too, not kept.
            if (result is Result.Success) result else Result.retry()
        } catch (ex: Exception) {
            Result.retry()
        }
    }

    companion object {
        const val MAX_RETRIES = "max-retries"
    }
}
