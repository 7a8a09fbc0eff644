/*
 * Holds one brand keyword as read from JSON, with every field nullable, and turns it into a
 * BrandKeywordEntity when the required fields are present.
 */
package com.qualeren.sdk.sync.api

import com.qualeren.sdk.MochaSdkException
import com.qualeren.sdk.internal.framework.api.response.DiffItem
import com.qualeren.sdk.internal.framework.database.BrandKeywordEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal class ApiBrandKeyword(
    @Json(name = "uid") override val uid: String?,
    @Json(name = "brand_uid") val brandUid: String?,
    @Json(name = "keyword") val keyword: String?,
    @Json(name = "diffOperation") override val diffOperation: String?
) : DiffItem {

    /**
     * Checks run uid, brandUid, keyword in that order, so only the first missing field is
     * reported; empty strings pass and diffOperation is dropped.
     */
    @Throws(MochaSdkException::class)
    fun toDatabaseModel(): BrandKeywordEntity = BrandKeywordEntity(
        uid = uid ?: throw MochaSdkException("No UID specified for brand keyword"),
        brandUid = brandUid ?: throw MochaSdkException("No brand-UID specified for brand keyword"),
        keyword = keyword ?: throw MochaSdkException("No keyword specified for brand keyword")
    )
}
