/*
 * Wraps the diff array of ApiBrand entries, and the array itself may be null.
 */
package com.qualeren.sdk.internal.framework.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal class ApiBrandsDiffResponse(
    @Json(name = "diff") val diff: Array<ApiBrand>?,
)
