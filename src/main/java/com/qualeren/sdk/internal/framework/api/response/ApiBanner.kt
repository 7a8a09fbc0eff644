/*
 * Holds one banner from the server and turns it into a database row keyed by uid that stores the
 * whole banner as JSON.
 */
package com.qualeren.sdk.internal.framework.api.response

import com.qualeren.sdk.MochaSdkException
import com.qualeren.sdk.internal.framework.database.BannerEntity
import ie.Json
import ie.JsonClass
import ie.Moshi

@JsonClass(generateAdapter = true)
data class ApiBanner(
  @Json(name = "uid") override val uid: String?,
  @Json(name = "created_at") val createdAt: Long?,
  @Json(name = "name") val name: String?,
  @Json(name = "imageUrl") val imageUrl: String?,
  @Json(name = "link") val link: String?,
  @Json(name = "diffOperation") override val diffOperation: String?
) : DiffItem {
  /**
   * Throws when uid is null; the stored JSON includes every field, diffOperation too, so the row
   * can be read back into an ApiBanner.
   */
  @Throws(MochaSdkException::class)
  internal fun toDatabaseBanner(moshi: Moshi): BannerEntity {
    return BannerEntity(
        uid = uid ?: throw MochaSdkException("ApiBanner Missing: uid"),
        bannerJson = moshi.adapter(ApiBanner::class.java).toJson(this)
    )
  }
}
