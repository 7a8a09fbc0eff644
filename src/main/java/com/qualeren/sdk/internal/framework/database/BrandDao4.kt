package com.qualeren.sdk.internal.framework.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update

@Dao
internal interface BrandDao {

    @Query("SELECT count(*) FROM brands")
    fun count(): Int

    /**
     * IGNORE leaves existing rows unchanged, so changes need updateBrands.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertBrands(brands: List<BrandEntity2>)

    @Update
    fun updateBrands(brands: List<BrandEntity2>)

    @Query("DELETE FROM brands WHERE uid IN (:uids)")
    fun deleteBrands(uids: List<String>)

    @Query("DELETE FROM brands")
    fun clear()

    /**
     * Returns null when no brand has this uid.
     */
    @Query("SELECT * FROM brands WHERE uid = :uid")
    fun getBrandByUid(uid: String): BrandEntity2?

    @Transaction
    @Query("SELECT * FROM brands ORDER BY rowid ASC LIMIT $QUERY_PAGE_SIZE OFFSET ($QUERY_PAGE_SIZE * :page)")
    fun getBrandsPage(page: Int): List<BrandEntity2>
}
