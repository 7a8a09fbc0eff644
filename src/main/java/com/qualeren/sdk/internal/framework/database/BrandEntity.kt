/*
 * Maps a Room row of the brand table to the public Brand model; toBrand turns the stored link into
 * a tracked link through the given factory and merges the thumbnail and icons into one image list.
 */
package com.qualeren.sdk.internal.framework.database

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.qualeren.sdk.Brand
import com.qualeren.sdk.internal.applyDefaultImageParams
import com.qualeren.sdk.internal.framework.links.TrackedLinkFactory

@Entity(tableName = "brand")
internal data class BrandEntity(
  @PrimaryKey @JvmField val id: Int,
  @JvmField val uid: String,
  @JvmField val type: String,
  @JvmField val title: String?,
  @JvmField val shortName: String?,
  @JvmField val link: String?,
  @JvmField val offerLabel: String?,
  @JvmField val description: String?,
  @JvmField val mochaRank: Int,
  @JvmField val rootDomain: String?,
  @JvmField val site: String?,
  @JvmField val thumbnail: String?,
  @JvmField val icons: Array<String>?,
  @JvmField val searchTerms: Array<String>?,
  @JvmField val hashtags: Array<String>?,
  @JvmField val keywords: Array<String>?,
  @JvmField val searchUrl: String?,
  @JvmField val recommendable: Boolean?
) {
  /**
   * The caller supplies the factory, so the same row can produce different tracked links depending
   * on which factory is passed.
   */
  fun toBrand(linkFactory: TrackedLinkFactory): Brand {
    return Brand(
      id = uid,
      type = type,
      0.0,
      title = title,
      shortName = shortName,
      link = linkFactory.createLink(link),
      offerLabel = offerLabel,
      thumbnails = ArrayList<String>().apply {
        // The thumbnail comes first, then the icons in their stored order; any entry whose
        // processed value is null is left out, so the list can be empty.
        thumbnail.applyDefaultImageParams()?.let { add(it) }
        icons?.forEach { icon ->
          icon.applyDefaultImageParams()?.let { add(it) }
        }
      },
      rank = mochaRank,
      site = site,
      searchUrl = searchUrl,
      keywords = keywords?.toSet()
    )
  }
}
