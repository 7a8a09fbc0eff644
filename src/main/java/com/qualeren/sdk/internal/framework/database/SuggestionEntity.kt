package com.qualeren.sdk.internal.framework.database

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * id is the SQLite rowid that suggestion_fts and suggestion_category.rowid refer to.
 */
@Entity(tableName = "suggestion")
internal data class SuggestionEntity(
  @field:PrimaryKey(autoGenerate = true) @JvmField val id: Int,
  @JvmField val uid: String,
  @JvmField val value: Int
)
