/*
 * Moshi model for a result: its list of choices plus a Usage value.
 */
package com.jalbedor.garmeria.data.api.models.input

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Result(
    @Json(name = "choices")
    val choices: List<Choice>,

    @Json(name = "usage")
    val usage: Usage
)
