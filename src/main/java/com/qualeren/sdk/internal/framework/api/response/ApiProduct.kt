/*
 * Holds one product entry as the API sends it, every field nullable, and implements DiffItem
 * through uid and diffOperation. Several JSON names differ from the property names, such as
 * offer_label for offerLabel. As a plain class holding arrays, two instances compare equal only
 * when they are the same object.
 */
package com.qualeren.sdk.internal.framework.api.response

import ie.Json
import ie.JsonClass

@JsonClass(generateAdapter = true)
internal class ApiProduct(
    @Json(name = "uid") override val uid: String?,
    @Json(name = "name") val name: String?,
    @Json(name = "shortName") val shortName: String?,
    @Json(name = "sector") val sector: String?,
    @Json(name = "price") val price: String?,
    @Json(name = "link") val link: String?,
    @Json(name = "offer_label") val offerLabel: String?,
    @Json(name = "rank") val rank: Int?,
    @Json(name = "rootDomain") val rootDomain: String?,
    @Json(name = "site") val site: String?,
    @Json(name = "keywords") val keywords: Array<String>?,
    @Json(name = "creatives") val creatives: Creatives?,
    @Json(name = "categories") val categories: Array<String>?,
    @Json(name = "diffOperation") override val diffOperation: String?,
) : DiffItem {
    @JsonClass(generateAdapter = true)
    class Creatives(
        @Json(name = "product") val thumbnail: String?,
        @Json(name = "logosqr") val logo: String?,
    )
}
