/*
 * Each row ties one category string to a brand by the brand's rowid. Deleting the brand removes
 * its rows through the cascading foreign key, and the unique index on category and rowid stops a
 * brand from holding the same category twice.
 */
package com.qualeren.sdk.internal.framework.database

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * One category of a brand; brandRowid is the brand's rowid.
 */
@Entity(
    tableName = "brands_categories",
    foreignKeys = [
        ForeignKey(entity = BrandEntity::class, parentColumns = ["rowid"], childColumns = ["rowid"], onDelete = ForeignKey.CASCADE)
    ],
    indices = [
        Index(value = ["category", "rowid"], unique = true),
        Index("rowid")
    ]
)
internal data class BrandCategory(
    @PrimaryKey(autoGenerate = true) @JvmField val id: Int = 0,
    @JvmField val category: String,
    @ColumnInfo(name = "rowid") @JvmField val brandRowid: Int,
)
