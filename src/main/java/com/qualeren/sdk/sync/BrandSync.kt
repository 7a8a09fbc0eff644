/*
 * Stores brands received from the API as BrandEntity rows and links each brand to its categories
 * through the row ids that the insert returns. Clearing also empties the brands_fts full text
 * table, which the DAO's clear does not touch. After a sync completes, the spellfix state kept for
 * brands is cleared.
 */
package com.qualeren.sdk.sync

import com.qualeren.sdk.MochaSdkException
import com.qualeren.sdk.internal.MochaSdkInternal
import com.qualeren.sdk.internal.framework.api.response.ApiBrand
import com.qualeren.sdk.internal.framework.data.SyncDataType
import com.qualeren.sdk.internal.framework.database.BrandCategory
import com.qualeren.sdk.internal.framework.database.BrandEntity
import com.qualeren.sdk.internal.framework.database.Database
import extensions.clearTable
import app.keyboard.state.InputMethodState

internal class BrandSync(
    isInitialSync: Boolean,
    testVariant: () -> Boolean
) : DataSync<ApiBrand>(SyncDataType.BRANDS, ApiBrand::class.java, isInitialSync, testVariant) {
    init {
        MochaSdkInternal.sync!!.inject(this)
    }

    override fun clearData(database: Database) {
        database.brandDao().clear()
        database.clearTable("brands_fts")
    }

    override fun insertData(database: Database, data: List<ApiBrand>) {
        // Every record is mapped before anything is written, so a single record without uid, type
        // or rank throws MochaSdkException and no brand from the batch is inserted.
        val brands = data.map {
                BrandEntity(
                    id = 0,
                    uid = it.uid ?: throw MochaSdkException("ApiBrand Missing: uid"),
                    type = it.type ?: throw MochaSdkException("ApiBrand Missing: type"),
                    title = it.title,
                    shortName = it.shortName,
                    link = it.link,
                    offerLabel = it.offerLabel,
                    description = it.description,
                    mochaRank = it.rank?.toInt() ?: throw MochaSdkException("ApiBrand Missing: rank"),
                    rootDomain = it.rootDomain,
                    site = it.site,
                    thumbnail = it.creatives?.logoSquare,
                    icons = it.creatives?.icons,
                    searchTerms = it.searchTerms,
                    hashtags = it.hashtags,
                    keywords = it.keywords,
                    searchUrl = it.searchUrl,
                    recommendable = it.recommendable
                )
            }

        val brandIdArray = database.brandDao().insertBrands(brands)

        val brandCategories: List<BrandCategory> = data.flatMapIndexed { index, item ->
            val brandId = brandIdArray[index].toInt()
            item.categories?.map { BrandCategory(category = it, brandRowid = brandId) } ?: emptyList()
        }
        // A brand whose categories are null adds an empty list, and the DAO call is skipped when
        // no brand in the batch has categories.
        if (brandCategories.isNotEmpty()) {
            database.brandDao().insertCategories(brandCategories)
        }
    }

    /**
     * Replacing takes the same insert path, so what happens to an existing brand with the same uid
     * depends on the conflict rule of insertBrands.
     */
    override fun replaceData(database: Database, data: List<ApiBrand>) = insertData(database, data)

    override fun deleteByKeys(database: Database, data: List<String>) {
        database.brandDao().deleteByUids(data)
    }

    override fun onSyncComplete(database: Database) {
        InputMethodState("brands").clearSpellfix(database)
    }
}
