/*
 * Sync result marking a data type's sync as cancelled; its string form appends "(Cancelled)".
 */
package com.qualeren.sdk.sync

import com.qualeren.sdk.internal.framework.data.SyncDataType

internal class SyncCancelled(val campaignId: SyncDataType) : SyncObserver {

    override fun toString(): String = "$campaignId (Cancelled)"
}
