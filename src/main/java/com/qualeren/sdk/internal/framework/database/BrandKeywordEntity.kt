/*
 * Stores one keyword per row for a brand, keyed to brand.uid with cascade, so deleting a brand
 * deletes its keywords.
 */
package com.qualeren.sdk.internal.framework.database

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
  tableName = "brand_keyword",
  foreignKeys = [
    ForeignKey(
      entity = BrandEntity::class,
      parentColumns = arrayOf("uid"),
      childColumns = arrayOf("brandUid"),
      onDelete = ForeignKey.CASCADE
    )
  ],
  indices = [Index("brandUid"), Index("keyword")]
)
/**
 * Room treats the default id of 0 as unset and assigns a fresh id on insert.
 */
internal data class BrandKeywordEntity(
  @PrimaryKey(autoGenerate = true) @JvmField val id: Int = 0,
  @JvmField val uid: String,
  @JvmField val brandUid: String,
  @JvmField val keyword: String
)
