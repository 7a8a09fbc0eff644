/*
 * Holds one product search result: display text fields, a MochaLink target, and internal score,
 * rank and root domain exposed as plain JVM fields.
 */
package com.qualeren.sdk

import androidx.annotation.Keep

@Keep
public data class Product(
    val id: String,
    @JvmField internal val score: Double,
    val name: String?,
    val shortName: String?,
    val sector: String?,
    val price: String?,
    val link: MochaLink,
    val offerLabel: String?,
    @JvmField internal val rank: Int,
    @JvmField internal val rootDomain: String?,
    val site: String?,
    val thumbnail: String?,
    val logo: String?,
) : SearchResult {

    /**
     * Prints only id and short name in place of the data class's all-field form.
     */
    override fun toString(): String =
        "Product(id='$id', " +
            "shortName=$shortName)"
}
