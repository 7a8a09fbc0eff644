/*
 * Holds the Int from a JSON "min_android_version" key, or null when it is missing or null.
 */
package com.qualeren.sdk.internal.framework.triggers

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class ConditionMinAndroidVersion(
    @Json(name = "min_android_version") val minAndroidVersion: Int?
) : Condition
