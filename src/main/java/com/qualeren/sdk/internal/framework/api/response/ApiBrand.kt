/*
 * Describes one brand entry as read from JSON, with every property nullable so that a missing or
 * null key never fails a read. The nested Creatives type holds the brand's image-related strings.
 * uid and diffOperation implement DiffItem. ApiBrandJsonAdapter and ApiBrand_CreativesJsonAdapter
 * map each property to the JSON key given in its @Json name.
 */
package com.qualeren.sdk.internal.framework.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * This is not a data class, so equals and hashCode compare references. The Kotlin name searchTerms
 * maps to the JSON key search_terms, and every other key matches its property name.
 */
@JsonClass(generateAdapter = true)
internal class ApiBrand(
    @Json(name = "uid") override val uid: String?,
    @Json(name = "type") val type: String?,
    @Json(name = "title") val title: String?,
    @Json(name = "shortName") val shortName: String?,
    @Json(name = "link") val link: String?,
    @Json(name = "offerLabel") val offerLabel: String?,
    @Json(name = "description") val description: String?,
    @Json(name = "creatives") val creatives: Creatives?,
    @Json(name = "rank") val rank: Int?,
    @Json(name = "site") val site: String?,
    @Json(name = "rootDomain") val rootDomain: String?,
    @Json(name = "search_terms") val searchTerms: Array<String>?,
    @Json(name = "hashtags") val hashtags: Array<String>?,
    @Json(name = "keywords") val keywords: Array<String>?,
    @Json(name = "searchUrl") val searchUrl: String?,
    @Json(name = "recommendable") val recommendable: Boolean?,
    @Json(name = "categories") val categories: Array<String>?,
    @Json(name = "diffOperation") override val diffOperation: String?,
) : DiffItem {

    @JsonClass(generateAdapter = true)
    internal class Creatives(
        @Json(name = "favicon") val favIcon: String?,
        @Json(name = "logo") val logo: String?,
        @Json(name = "logosqr") val logoSquare: String?,
        @Json(name = "icons") val icons: Array<String>?,
    )
}
