/*
 * Sync result marking a data type's sync as failed; toString appends "(Failed)".
 */
package com.qualeren.sdk.sync

import com.qualeren.sdk.internal.framework.data.SyncDataType

internal class SyncFailed(val campaignId: SyncDataType) : SyncObserver {

    override fun toString(): String = "$campaignId (Failed)"
}
