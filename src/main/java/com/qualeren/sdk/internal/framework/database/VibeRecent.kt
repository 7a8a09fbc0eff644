package com.qualeren.sdk.internal.framework.database

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

/**
 * When a vibe was last used; one row per vibe.
 */
@Entity(
    tableName = "vibes_recent",
    foreignKeys = [
        ForeignKey(entity = Vibe::class, parentColumns = ["uid"], childColumns = ["uid"], onDelete = ForeignKey.CASCADE)
    ]
)
internal data class VibeRecent(
    @PrimaryKey @JvmField val uid: String,
    @JvmField val timestamp: Long,
)
