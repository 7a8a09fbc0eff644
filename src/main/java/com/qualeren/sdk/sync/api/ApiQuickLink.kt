/*
 * A quick-link record whose JSON key m fills the Kotlin property value; unlike the keyword
 * records, it does not implement DiffItem.
 */
package com.qualeren.sdk.sync.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal class ApiQuickLink(
    @Json(name = "uid") val uid: String?,
    @Json(name = "title") val title: String?,
    @Json(name = "link") val link: String?,
    @Json(name = "thumbnail") val thumbnail: String?,
    @Json(name = "m") val value: Double?,
    @Json(name = "diffOperation") val diffOperation: String?
)
