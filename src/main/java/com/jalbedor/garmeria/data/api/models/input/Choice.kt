/*
 * Moshi model for one choice entry, pairing its text with its integer index.
 */
package com.jalbedor.garmeria.data.api.models.input

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Choice(
    @Json(name = "text")
    val text: String,

    @Json(name = "index")
    val index: Int
)
