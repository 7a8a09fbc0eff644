/*
 * Gives callers a WorkManager instance for the held Context through an injectable object.
 */
package com.qualeren.sdk.internal.framework.workers

import android.content.Context

import androidx.work.WorkManager

import androidx.work.impl.WorkManagerImpl

class WorkManagerProvider(private val context: Context) {
    fun getWorkManager(): WorkManager {
        return WorkManagerImpl.getInstance(context)
    }
}
