package com.qualeren.sdk.internal.framework.database

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * uid is matched against Analytics.uid by QuickLinkWithLink.
 */
@Entity(tableName = "quick_link")
internal class QuickLinkEntity(
  @PrimaryKey val uid: String,
  val title: String?,
  val link: String?,
  val imageUrl: String?,
  val score: Double?
)
