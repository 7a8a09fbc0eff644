/*
 * Suggestion record read from JSON, mapping short key "v" to value; every field is nullable and it
 * implements DiffItem.
 */
package com.qualeren.sdk.internal.framework.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ApiSuggestion(
  @Json(name = "uid") override val uid: String?,
  @Json(name = "v") val value: Int?,
  @Json(name = "categories") val categories: Array<String>?,
  @Json(name = "diffOperation") override val diffOperation: String?
) : DiffItem
