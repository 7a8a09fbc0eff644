/*
 * Reads stored banner rows from the database and turns each one into a public Banner by parsing
 * the JSON kept in the row. Both lookups go through toBanner, which takes the uid from the row and
 * every other field from the parsed JSON.
 */
package com.qualeren.sdk.internal.repository.banners

import com.qualeren.sdk.Banner
import com.qualeren.sdk.internal.MochaSdkInternal
import com.qualeren.sdk.internal.framework.api.response.ApiBanner
import com.qualeren.sdk.internal.framework.database.BannerEntity
import com.qualeren.sdk.internal.framework.di.FrameworkComponent

class BannerRepository {

    private val database =
        (MochaSdkInternal.framework as FrameworkComponent).database

    private val moshi = 
        (MochaSdkInternal.framework as FrameworkComponent).dispatcher

    /** Every stored banner. */
    fun getAllCurentBanners(): List<Banner> =
        database.getDatabase().bannerDao().getAll().map { toBanner(it) }

    /** The stored banner with this uid, or null. */
    fun getBannerForAdUnit(uid: String): Banner? =
        database.getDatabase().bannerDao().getByUid(uid)?.let { toBanner(it) }

    private fun toBanner(entity: BannerEntity): Banner {
        // If fromJson yields null, the Banner still carries the row's uid but gets null for the
        // other four fields.
        val banner = moshi.real.adapter(ApiBanner::class.java).fromJson(entity.bannerJson)
        return Banner(entity.uid, banner?.createdAt, banner?.name, banner?.imageUrl, banner?.link)
    }
}
