/*
 * Turns brand keyword records from the API into database models and passes them to the brand
 * keyword DAO, so the DataSync base can insert, replace, clear or delete them by brand uid for the
 * BRANDS_KEYWORDS data type.
 */
package com.qualeren.sdk.sync

import com.qualeren.sdk.MochaSdkException
import com.qualeren.sdk.internal.MochaSdkInternal
import com.qualeren.sdk.internal.framework.data.SyncDataType
import com.qualeren.sdk.internal.framework.database.Database
import com.qualeren.sdk.sync.api.ApiBrandKeyword

internal class BrandKeywordsSync(
    isInitialSync: Boolean,
    testVariant: () -> Boolean
) : DataSync<ApiBrandKeyword>(SyncDataType.BRANDS_KEYWORDS, ApiBrandKeyword::class.java, isInitialSync, testVariant) {

    init {
        // Dependencies are injected while the object is built, so the sync component must already
        // exist; the !! throws if MochaSdkInternal.sync is still null.
        MochaSdkInternal.sync!!.inject(this)
    }

    @Throws(MochaSdkException::class)
    override fun insertData(database: Database, data: List<ApiBrandKeyword>) {
        database.brandKeywordDao().insertKeywords(
            data.map { it.toDatabaseModel() }
        )
    }

    @Throws(MochaSdkException::class)
    override fun replaceData(database: Database, data: List<ApiBrandKeyword>) {
        database.brandKeywordDao().replaceKeywords(
            data.map { it.toDatabaseModel() }
        )
    }

    override fun clearData(database: Database) {
        database.brandKeywordDao().clear()
    }

    override fun deleteByKeys(database: Database, data: List<String>) {
        database.brandKeywordDao().deleteKeywordsByBrandUids(data)
    }
}
