/*
 * A row of filter_words. The rowid key is generated, and equality compares the key along with name
 * and diff uid.
 */
package com.qualeren.sdk.internal.framework.database

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
    tableName = "filter_words",
    indices = [
        Index(value = ["name"], unique = true)
    ]
)
/**
 * name must be unique in the table. diffUid links the word to the diff that delete-by-diff-uid
 * removes.
 */
internal class FilterWordEntity(
    @ColumnInfo(name = "name") @JvmField val name: String,
    @ColumnInfo(name = "diff_uid") @JvmField val diffUid: String
) {

    /**
     * 0 lets Room generate the key on insert. The value on this object stays 0 unless Room reads
     * the row back.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "rowid")
    @JvmField val entityId: Int = 0

    /**
     * Uses the same three fields as equals, so equal entities always hash the same.
     */
    override fun hashCode(): Int {
        var result = entityId
        result = 31 * result + name.hashCode()
        result = 31 * result + diffUid.hashCode()
        return result
    }

    override fun toString(): String {
        return "FilterWordEntity(id=$entityId, name=$name, diffUid=$diffUid)"
    }

    /**
     * Because the id is compared, an entity not yet inserted (id 0) is never equal to the stored
     * row with the same name and diffUid.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FilterWordEntity) return false

        if (entityId != other.entityId) return false
        if (name != other.name) return false
        if (diffUid != other.diffUid) return false

        return true
    }
}
