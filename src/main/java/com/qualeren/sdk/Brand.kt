/*
 * A brand search result; @JvmField makes score and rank plain Java fields, with no getters
 * generated for them.
 */
package com.qualeren.sdk

import androidx.annotation.Keep

@Keep
public data class Brand(
    val id: String,
    val type: String,
    @JvmField internal val score: Double,
    val title: String?,
    val shortName: String?,
    val link: MochaLink,
    val offerLabel: String?,
    val thumbnails: List<String>?,
    @JvmField internal val rank: Int,
    val site: String?,
    val searchUrl: String?,
    val keywords: Set<String>?,
) : SearchResult
