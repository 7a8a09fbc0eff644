/*
 * Holds one product keyword as read from JSON, with every field nullable, and turns it into a
 * ProductKeyword when the required fields are present.
 */
package com.qualeren.sdk.sync.api

import com.qualeren.sdk.MochaSdkException
import com.qualeren.sdk.internal.framework.api.response.DiffItem
import com.qualeren.sdk.internal.framework.database.ProductKeyword
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal class ApiProductKeyword(
    @Json(name = "uid") override val uid: String?,
    @Json(name = "product_uid") val productUid: String?,
    @Json(name = "keyword") val keyword: String?,
    @Json(name = "diffOperation") override val diffOperation: String?
) : DiffItem {
  /**
   * Checks run uid, productUid, keyword in that order, so only the first missing field is
   * reported; empty strings pass and diffOperation is dropped.
   */
  @Throws(MochaSdkException::class)
  fun toDatabaseModel(): ProductKeyword = ProductKeyword(
      uid = uid ?: throw MochaSdkException("No UID specified for product keyword"),
      productUid = productUid ?: throw MochaSdkException("No product-UID specified for keyword"),
      keyword = keyword ?: throw MochaSdkException("No keyword specified for product keyword")
  )
}
