package com.qualeren.sdk.internal.framework.database

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Click and impression counts of one item (brand, product, quick link...) by uid.
 */
@Entity(tableName = "analytics")
internal data class Analytics(
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "rowid") @JvmField val rowId: Int = 0,
    @JvmField val uid: String,
    @JvmField val type: String?,
    @JvmField val clicks: Int = 0,
    @JvmField val impressions: Int = 0,
)

/**
 * The clicks column of one analytics row, for a partial update.
 */
internal data class AnalyticsClicks(
    @ColumnInfo(name = "rowid") @JvmField val rowId: Int,
    @JvmField val clicks: Int,
)

/**
 * The impressions column of one analytics row, for a partial update.
 */
internal data class AnalyticsImpressions(
    @ColumnInfo(name = "rowid") @JvmField val rowId: Int,
    @JvmField val impressions: Int,
)
