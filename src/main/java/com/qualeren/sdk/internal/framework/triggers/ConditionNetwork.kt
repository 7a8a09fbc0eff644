/*
 * Holds the raw string from a JSON "network_connection" key, unchecked, or null.
 */
package com.qualeren.sdk.internal.framework.triggers

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class ConditionNetwork(
    @Json(name = "network_connection") val networkConnection: String?
) : Condition
