package com.qualeren.sdk.internal.framework.database

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * uid is matched against Analytics.uid by QuickLinkWithLink.
 */
@Entity(tableName = "quick_link")
internal class QuickLinkEntity(
  @PrimaryKey @JvmField val uid: String,
  @JvmField val title: String?,
  @JvmField val link: String?,
  @JvmField val imageUrl: String?,
  @JvmField val score: Double?
)
