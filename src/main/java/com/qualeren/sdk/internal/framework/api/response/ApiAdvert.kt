/*
 * Holds one advert as received from the server, with every field nullable, and converts it into
 * the database Advert2 record.
 */
package com.qualeren.sdk.internal.framework.api.response

import com.qualeren.sdk.internal.framework.database.Advert2
import com.qualeren.sdk.internal.requireNotNull
import ie.Json
import ie.JsonClass
import rk.g_2

/**
 * Field names on the wire are snake_case except diffOperation, which keeps its camelCase key.
 */
@JsonClass(generateAdapter = true)
class ApiAdvert(@Json(name = "uid") override val uid: String?,
    @Json(name = "external_id") val externalId: String?,
    @Json(name = "title") val title: String?,
    @Json(name = "description") val description: String?,
    @Json(name = "price") val price: String?,
    @Json(name = "valid_from") val validFrom: g_2?,
    @Json(name = "valid_to") val validTo: g_2?,
    @Json(name = "root_domain") val rootDomain: String?,
    @Json(name = "image") val image: String?,
    @Json(name = "image_width") val imageWidth: Int?,
    @Json(name = "image_height") val imageHeight: Int?,
    @Json(name = "link") val link: String?,
    @Json(name = "diffOperation") override val diffOperation: String?) : DiffItem {
  /**
   * Passes uid, externalId, rootDomain and link through requireNotNull with a message naming the
   * field; the other fields are copied as they are, still nullable, and diffOperation is not
   * carried into Advert2.
   */
  internal fun toDatabaseAdvert(): Advert2 {
    return Advert2(
        uid = requireNotNull(uid, "ApiAdvert Missing: uid"),
        externalId = requireNotNull(externalId, "ApiAdvert Missing: externalId"),
        title = title,
        description = description,
        price = price,
        validFrom = validFrom,
        validTo = validTo,
        rootDomain = requireNotNull(rootDomain, "ApiAdvert Missing: rootDomain"),
        image = image,
        imageWidth = imageWidth,
        imageHeight = imageHeight,
        link = requireNotNull(link, "ApiAdvert Missing: link")
    )
  }
}
