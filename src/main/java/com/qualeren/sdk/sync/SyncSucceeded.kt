/*
 * Successful sync result for a data type, with nullable initial-sync and completeness flags that
 * SyncWorker returns as output data.
 */
package com.qualeren.sdk.sync

import com.qualeren.sdk.internal.framework.data.SyncDataType

internal class SyncSucceeded(
    val campaignId: SyncDataType,
    val initialSync: Boolean?,
    val complete: Boolean?
) : SyncObserver {

    override fun toString(): String = "$campaignId (Success)"
}
