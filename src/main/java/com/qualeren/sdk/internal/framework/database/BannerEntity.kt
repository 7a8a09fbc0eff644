package com.qualeren.sdk.internal.framework.database

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * One banner, kept as its JSON text.
 */
@Entity(tableName = "banners", indices = [Index(value = ["uid"], unique = true)])
internal data class BannerEntity(
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "rowid") @JvmField val rowId: Int = 0,
    @JvmField val uid: String,
    @ColumnInfo(name = "json") @JvmField val bannerJson: String,
)
