package com.qualeren.sdk.internal.framework.database

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import com.qualeren.sdk.Product
import com.qualeren.sdk.internal.framework.links.TrackedLinkFactory

/**
 * One row of products; keywords are stored comma-joined.
 */
@Entity(tableName = "products", indices = [Index(value = ["uid"], unique = true)])
internal data class ProductEntity(
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "rowid") @JvmField val id: Int,
    @JvmField val uid: String?,
    @JvmField val name: String?,
    @ColumnInfo(name = "short_name") @JvmField val shortName: String?,
    @JvmField val sector: String?,
    @JvmField val price: String?,
    @JvmField val link: String?,
    @ColumnInfo(name = "offer_label") @JvmField val offerLabel: String?,
    @ColumnInfo(name = "mocha_rank") @JvmField val rank: Int,
    @ColumnInfo(name = "root_domain") @JvmField val rootDomain: String?,
    @JvmField val site: String?,
    @JvmField val thumbnail: String?,
    @JvmField val logo: String?,
    @JvmField val keywords: Array<String>?,
) {
    /** The search result of this row; its score is 0, as it comes from no FTS ranking. */
    fun toProduct(linkFactory: TrackedLinkFactory): Product = Product(
        uid ?: "", 0.0, name, shortName, sector, price, linkFactory.createLink(link), offerLabel,
        rank, rootDomain, site, thumbnail, logo,
    )
}
