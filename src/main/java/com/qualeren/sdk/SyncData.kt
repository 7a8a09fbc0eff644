/*
 * Records a sync as a Long synced value and an item count.
 */
package com.qualeren.sdk

import androidx.annotation.Keep

@Keep
public data class SyncData(
    val synced: Long,
    val items: Int,
)
