/*
 * A row of triggers keyed by a given rowid. It holds an advert link, time fields, a rate limit in
 * minutes and conditions stored in a TEXT column. Equality and hashing depend on uid alone.
 */
package com.qualeren.sdk.internal.framework.database

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import com.qualeren.sdk.internal.framework.triggers.Condition

@Entity(
    tableName = "triggers",
    indices = [
        Index("advert_id")
    ]
)
/**
 * rowId is not generated, so callers must supply it. It is also the key that insert-ignore and
 * update match on.
 */
internal class TriggerEntity(
    @PrimaryKey @ColumnInfo(name = "rowid") @JvmField val rowId: Int,
    @ColumnInfo(name = "uid") @JvmField val uid: String,
    @ColumnInfo(name = "advert_id") @JvmField val advertId: String?,
    @ColumnInfo(name = "start_time") @JvmField val startTime: rk.g_2?,
    @ColumnInfo(name = "end_time") @JvmField val endTime: rk.g_2?,
    @ColumnInfo(name = "rate_limit_minutes") @JvmField val rateLimitMinutes: Int,
    @ColumnInfo(name = "last_displayed") @JvmField val lastDisplayed: rk.g_2?,
    @ColumnInfo(name = "conditions", typeAffinity = ColumnInfo.TEXT) @JvmField val conditions: Array<Condition>?,
) {
    /**
     * Only uid is hashed, to stay consistent with equals.
     */
    override fun hashCode(): Int {
        return uid.hashCode()
    }

    /**
     * Two triggers with the same uid are equal even if their rowId or times differ, so a Set holds
     * one of them.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as TriggerEntity

        if (uid != other.uid) return false

        return true
    }

    /**
     * contentToString prints each array element, and prints "null" when conditions is null.
     */
    override fun toString(): String {
        return "TriggerEntity(id=$rowId, uid=$uid, advertId=$advertId, startTime=$startTime, " +
                "endTime=$endTime, rateLimitMinutes=$rateLimitMinutes, lastDisplayed=$lastDisplayed, " +
                "conditions=${conditions.contentToString()})"
    }
}
