/*
 * Room entity for products_keywords that stores one keyword of a product per row, tied to the
 * product by uid rather than rowid.
 */
package com.qualeren.sdk.internal.framework.database

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * One keyword of a product.
 */
@Entity(
    tableName = "products_keywords",
    indices = [
        Index("keyword"),
        Index("product_uid"),
        Index(value = ["uid"], unique = true)
    ]
)
/**
 * keyword and product_uid are indexed for lookups, and a rowid of 0 lets Room generate it.
 */
internal data class ProductKeyword(
    @PrimaryKey(autoGenerate = true) @JvmField val rowid: Int = 0,
    @JvmField val uid: String,
    @ColumnInfo(name = "product_uid") @JvmField val productUid: String,
    @JvmField val keyword: String,
)
