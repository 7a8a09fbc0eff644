package com.qualeren.sdk.internal.framework.database

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import com.qualeren.sdk.Advert
import org.threeten.bp.LocalDateTime

/**
 * One row of adverts. validFrom and validTo are stored as "yyyy-MM-dd HH:mm:ss" text.
 */
@Entity(tableName = "adverts", indices = [Index(value = ["uid"], unique = true)])
internal data class Advert2(
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "rowid") @JvmField val rowId: Int = 0,
    @JvmField val uid: String,
    @ColumnInfo(name = "external_id") @JvmField val externalId: String,
    @JvmField val title: String?,
    @JvmField val description: String?,
    @JvmField val price: String?,
    @JvmField val validFrom: LocalDateTime?,
    @JvmField val validTo: LocalDateTime?,
    @JvmField val rootDomain: String?,
    @JvmField val image: String?,
    @ColumnInfo(name = "image_width") @JvmField val imageWidth: Int?,
    @ColumnInfo(name = "image_height") @JvmField val imageHeight: Int?,
    @JvmField val link: String?,
) {
    /**
     * Passes every field except rowId to Advert in declaration order. For example, validFrom and
     * validTo go through as LocalDateTime, and null values stay null.
     */
    fun toDomainModel() = Advert(uid, externalId, title, description, price, validFrom, validTo, rootDomain, image, imageWidth, imageHeight, link)
}
