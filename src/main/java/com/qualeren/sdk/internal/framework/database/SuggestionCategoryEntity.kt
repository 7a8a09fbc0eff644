/*
 * Tags a suggestion with one category per row. rowid refers to suggestion.id with cascade, so
 * deleting a suggestion removes its tags, and a suggestion in several categories has several rows.
 */
package com.qualeren.sdk.internal.framework.database

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
  tableName = "suggestion_category",
  foreignKeys = [
    ForeignKey(
      entity = SuggestionEntity::class,
      parentColumns = arrayOf("id"),
      childColumns = arrayOf("rowid"),
      onDelete = ForeignKey.CASCADE
    )
  ],
  indices = [Index("category")]
)
internal data class SuggestionCategoryEntity(
  @field:PrimaryKey(autoGenerate = true) @JvmField val id: Int = 0,
  @JvmField val category: String,
  @JvmField val rowid: Int
)
