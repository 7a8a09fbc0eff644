/*
 * Links a vibe's rowid to one category name in vibes_categories. A generated id is the key, and
 * the cascading foreign key removes a vibe's category rows when the vibe is deleted.
 */
package com.qualeren.sdk.internal.framework.database

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * The cascade runs only while SQLite foreign key enforcement is on. The rowid index speeds up the
 * joins from vibes.
 */
@Entity(
    tableName = "vibes_categories",
    foreignKeys = [
        ForeignKey(entity = Vibe::class, parentColumns = ["rowid"], childColumns = ["rowid"], onDelete = ForeignKey.CASCADE)
    ],
    indices = [
        Index("rowid", unique = false)
    ]
)
internal class VibeCategoryEntity(
    @ColumnInfo(name = "category") @JvmField val category: String,
    @ColumnInfo(name = "rowid") @JvmField val rowId: Int
) {
    /**
     * 0 lets Room assign the id on insert.
     */
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "id") @JvmField val entityId: Int = 0

    /**
     * Adds rowId directly, since it is already an Int. Uses the same fields as equals.
     */
    override fun hashCode(): Int {
        var result = entityId
        result = 31 * result + category.hashCode()
        result = 31 * result + rowId
        return result
    }

    /**
     * An entity not yet inserted (id 0) differs from its stored copy once the stored copy has a
     * real id.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VibeCategoryEntity) return false

        if (entityId != other.entityId) return false
        if (category != other.category) return false
        if (rowId != other.rowId) return false

        return true
    }

    override fun toString(): String {
        return "VibeCategoryEntity(id=$entityId, category=$category, rowid=$rowId)"
    }
}
