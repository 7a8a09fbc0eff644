/*
 * Holds a diff payload: strings read from the "delete" key and ApiVibe objects from "insert", each
 * null when absent.
 */
package com.qualeren.sdk.internal.framework.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ApiVibesDiffResponse(
    @Json(name = "delete")
    val deletes: Array<String>?,

    @Json(name = "insert")
    val inserts: Array<ApiVibe>?,
)
