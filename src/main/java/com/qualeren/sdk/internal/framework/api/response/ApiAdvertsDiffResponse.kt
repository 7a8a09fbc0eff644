/*
 * Server diff of adverts: uids to delete and full adverts to insert, both optional.
 */
package com.qualeren.sdk.internal.framework.api.response

import ie.Json
import ie.JsonClass

@JsonClass(generateAdapter = true)
class ApiAdvertsDiffResponse(
  @Json(name = "delete") val deletes: Array<String>?,
  @Json(name = "insert") val inserts: Array<ApiAdvert>?
)
