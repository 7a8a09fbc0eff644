package com.qualeren.sdk.internal.framework.database

import androidx.room.Entity
import com.qualeren.sdk.QuickLink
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
) {
  companion object {
    /** The row of a synced quick link; a quick link carries no score. */
    fun from(quickLink: QuickLink) = QuickLinkEntity(quickLink.uid, quickLink.title, quickLink.link.url, quickLink.thumbnail, null)
  }
}
