package com.qualeren.sdk.internal.framework.database

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * One row of vibes. creatives and keywords are stored as text.
 */
@Entity(tableName = "vibes", indices = [Index(value = ["uid"], unique = true)])
internal data class Vibe(
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "rowid") @JvmField val rowId: Int = 0,
    @JvmField val uid: String?,
    @JvmField val type: String?,
    @ColumnInfo(name = "created_at") @JvmField val createdAt: Long,
    @JvmField val name: String?,
    @JvmField val thumbnail: String?,
    @ColumnInfo(name = "mocha_rank") @JvmField val mochaRank: Int,
    @JvmField val featured: Boolean?,
    @JvmField val creatives: String?,
    @JvmField val keywords: String?,
)
