/*
 * Holds an optional JSON "location" object with lat, long, radius and name, each nullable.
 */
package com.qualeren.sdk.internal.framework.triggers

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class ConditionLocation(
    @Json(name = "location") val location: Location?
) : Condition {

    @JsonClass(generateAdapter = true)
    data class Location(
        @Json(name = "lat") val lat: Double?,
        @Json(name = "long") val long: Double?,
        @Json(name = "radius") val radius: Int?
    ) {
        /**
         * Declared in the body, so data-class equals, hashCode and toString leave it out.
         */
        @Json(name = "name") var name: String? = null
    }
}
