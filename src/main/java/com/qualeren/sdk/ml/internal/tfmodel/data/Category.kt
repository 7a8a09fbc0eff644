/*
 * Holds one named category with optional lower and upper precision bounds, mapped to JSON keys by
 * the annotations.
 */
package com.qualeren.sdk.ml.internal.tfmodel.data

import ie.Json
import ie.JsonClass

@JsonClass(generateAdapter = true)
data class Category(
 @Json(name = "name")
 val name: String,
 @Json(name = "precision_threshold")
 val precisionThreshold: PrecisionThreshold? = null
) {
 /**
  * Prints only the name, leaving out any threshold.
  */
 override fun toString(): String {
  return name
 }

 @JsonClass(generateAdapter = true)
 data class PrecisionThreshold(
  @Json(name = "lower") val lower: Float,
  @Json(name = "upper") val upper: Float
 )
}
