package com.qualeren.sdk.internal.framework.database

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * One keyboard theme, kept as its JSON text.
 */
@Entity(tableName = "keyboard_themes", indices = [Index(value = ["uid"], unique = true)])
internal data class KeyboardTheme2(
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "rowid") @JvmField val rowId: Int = 0,
    @JvmField val uid: String?,
    @JvmField val json: String?,
)
