/*
 * Holds one quick-link search result: an internal uid, optional title and thumbnail, and a
 * MochaLink target.
 */
package com.qualeren.sdk

import androidx.annotation.Keep

@Keep
public data class QuickLink(
    @JvmField internal val uid: String,
    val title: String?,
    val link: MochaLink,
    val thumbnail: String?,
) : SearchResult {

    /**
     * Prints only uid and title.
     */
    override fun toString(): String =
        "Product(uid='$uid', " +
            "title=$title)"
}
