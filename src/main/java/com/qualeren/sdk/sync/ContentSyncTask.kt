/*
 * Adapts one generic DataSync pipeline to banners, product keywords or triggers, chosen by an
 * integer variant. The constructor picks the sync data type and the API response class, and each
 * override sends database work to the matching DAO. Items reach insertData and replaceData as Any,
 * are cast to the variant's API class, then converted to rows. The init block fills the inherited
 * collaborators from the sync component at construction.
 */
package com.qualeren.sdk.sync

import com.qualeren.sdk.internal.MochaSdkInternal
import com.qualeren.sdk.internal.framework.api.response.ApiBanner
import com.qualeren.sdk.internal.framework.api.response.ApiTrigger
import com.qualeren.sdk.internal.framework.data.SyncDataType
import com.qualeren.sdk.internal.framework.database.Database
import com.qualeren.sdk.sync.api.ApiProductKeyword
import com.qualeren.sdk.sync.di.SyncComponent

/**
 * Syncs banners (variant 0), product keywords (variant 1) or triggers (variant 2).
 */
internal class ContentSyncTask(
    initialSync: Boolean,
    cancelSignal: () -> Boolean,
    private val variant: Int
) : DataSync<Any>(
    when (variant) {
        /**
         * Any variant other than 1 or 2 means banners. The data type, API class and DAO choices
         * must all use the same mapping.
         */
        1 -> SyncDataType.PRODUCTS_KEYWORDS
        2 -> SyncDataType.TRIGGERS
        else -> SyncDataType.BANNERS
    },
    when (variant) {
        // This class must match the casts in insertData and replaceData. For example, variant 1
        // decodes ApiProductKeyword, and those casts then expect ApiProductKeyword.
        1 -> ApiProductKeyword::class.java
        2 -> ApiTrigger::class.java
        else -> ApiBanner::class.java
    },
    initialSync,
    cancelSignal
) {

    init {
        // Dependencies come from the sync component at construction, so it must already be a
        // SyncComponentImpl.
        val sdkComponent = MochaSdkInternal.sync as SyncComponent
        // Banner conversion later reads this through getMoshi(), so it must be set before any
        // banner insert or replace.
        setMoshi(sdkComponent.repository)
        databaseProxy = sdkComponent.databaseProvider
        sdkComponent.syncNotifierProvider.get()
        clientConfigLoader = sdkComponent.configLoader
        syncApi = sdkComponent.syncDiffApiProvider.get()
        syncHelperFactory = sdkComponent.syncDependencyProvider.get()
        testVariant = sdkComponent.testVariant
        syncLog = sdkComponent.syncEngineProvider.get()
    }

    // Only the current variant's table is emptied; the other content tables are left as they are.
    override fun clearData(database: Database) {
        when (variant) {
            1 -> database.productKeywordDao().clear()
            2 -> database.triggerDao().clear()
            else -> database.bannerDao().clear()
        }
    }

    // The keys go to the DAO unchanged, so an empty list is passed through as is.
    override fun deleteByKeys(database: Database, toDelete: List<String>) {
        when (variant) {
            1 -> database.productKeywordDao().deleteByUids(toDelete)
            2 -> database.triggerDao().deleteTriggersByUid(toDelete)
            else -> database.bannerDao().delete(toDelete)
        }
    }

    // Every element is mapped before the DAO call, so one element of the wrong class throws
    // ClassCastException and nothing from the batch is inserted.
    override fun insertData(database: Database, toInsert: List<Any>) {
        when (variant) {
            1 -> database.productKeywordDao().insertAll(
                toInsert.map { (it as ApiProductKeyword).toDatabaseModel() }
            )
            2 -> database.triggerDao().insertTriggers(
                toInsert.map { (it as ApiTrigger).toEntity() }
            )
            else -> database.bannerDao().insert(
                toInsert.map { (it as ApiBanner).toDatabaseBanner(getMoshi()) }
            )
        }
    }

    // Uses the same conversions as insertData but calls each DAO's update or replace method
    // instead of its insert method.
    override fun replaceData(database: Database, toReplace: List<Any>) {
        when (variant) {
            1 -> database.productKeywordDao().updateAll(
                toReplace.map { (it as ApiProductKeyword).toDatabaseModel() }
            )
            2 -> database.triggerDao().updateTriggers(
                toReplace.map { (it as ApiTrigger).toEntity() }
            )
            else -> database.bannerDao().replace(
                toReplace.map { (it as ApiBanner).toDatabaseBanner(getMoshi()) }
            )
        }
    }
}
