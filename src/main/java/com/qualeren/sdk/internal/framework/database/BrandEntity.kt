package com.qualeren.sdk.internal.framework.database

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.qualeren.sdk.Brand
import com.qualeren.sdk.internal.applyDefaultImageParams
import com.qualeren.sdk.internal.framework.links.TrackedLinkFactory

@Entity(tableName = "brand")
internal data class BrandEntity(
  @PrimaryKey val id: Int,
  val uid: String,
  val type: String,
  val title: String?,
  val shortName: String?,
  val link: String?,
  val offerLabel: String?,
  val description: String?,
  val mochaRank: Int,
  val rootDomain: String?,
  val site: String?,
  val thumbnail: String?,
  val icons: Array<String>?,
  val searchTerms: Array<String>?,
  val hashtags: Array<String>?,
  val keywords: Array<String>?,
  val searchUrl: String?,
  val recommendable: Boolean?
) {
  /**
   * The thumbnail, when present, is the first icon, followed by icons in stored order. An image is
   * dropped when applyDefaultImageParams returns null.
   */
  fun toBrand(linkFactory: TrackedLinkFactory): Brand {
    // Duplicate keywords collapse into the set; a null keywords array stays null.
    return Brand(
      id = uid,
      type = type,
      0.0,
      title = title,
      shortName = shortName,
      link = linkFactory.createLink(link),
      offerLabel = offerLabel,
      icons = ArrayList<String>().apply {
        thumbnail.applyDefaultImageParams()?.let { add(it) }
        icons?.forEach { icon ->
          icon.applyDefaultImageParams()?.let { add(it) }
        }
      },
      mochaRank = mochaRank,
      site = site,
      searchUrl = searchUrl,
      keywords = keywords?.toSet()
    )
  }
}
