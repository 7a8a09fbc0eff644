/*
 * Room DAO for the keyboard_themes table: counts rows, writes and deletes themes, and reads one
 * theme by uid or a capped list.
 */
package com.qualeren.sdk.internal.framework.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
internal interface KeyboardThemeDao {

    @Query("SELECT COUNT() FROM keyboard_themes")
    fun count(): Int

    /**
     * REPLACE means a theme whose uid already exists replaces that row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertBrands(brands: List<KeyboardTheme2>)

    /**
     * Rows are matched by rowId.
     */
    @Update
    fun updateBrands(brands: List<KeyboardTheme2>)

    /**
     * Uids that have no row delete nothing.
     */
    @Query("DELETE FROM keyboard_themes WHERE uid IN (:uids)")
    fun deleteBrands(uids: List<String>)

    @Query("DELETE FROM keyboard_themes")
    fun clear()

    /**
     * Returns null when no brand has this uid.
     */
    @Query("SELECT * FROM keyboard_themes WHERE uid = :uid")
    fun getBrandByUid(uid: String): KeyboardTheme2?

    @Query("SELECT * FROM keyboard_themes LIMIT :count")
    fun getBrandsPage(count: Int): List<KeyboardTheme2>
}
