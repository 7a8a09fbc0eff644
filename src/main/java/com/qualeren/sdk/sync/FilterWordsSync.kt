/*
 * Stores the filter word lists that DataSync's diff loop pulls from the object store, one row per
 * word tagged with its item's uid, so uids key the deletes and replaces.
 */
package com.qualeren.sdk.sync

import com.qualeren.sdk.MochaSdkException
import com.qualeren.sdk.internal.MochaSdkInternal
import com.qualeren.sdk.internal.framework.data.SyncDataType
import com.qualeren.sdk.internal.framework.database.Database
import com.qualeren.sdk.internal.framework.database.FilterWordEntity
import com.qualeren.sdk.sync.api.ApiFilterWords
import com.qualeren.sdk.sync.di.SyncComponent

/**
 * Syncs the filtered words: each item's words become rows keyed by the item's uid.
 */
internal class FilterWordsSync(
    isInitialSync: Boolean,
    cancelSignal: () -> Boolean,
) : DataSync<ApiFilterWords>(SyncDataType.FILTER_WORDS, ApiFilterWords::class.java, isInitialSync, cancelSignal) {

    init {
        (MochaSdkInternal.sync as SyncComponent).injectDataSync(this)
    }

    /**
     * An item without a uid throws and fails the page's transaction, and an item with null words
     * adds no rows. E.g. uid u1 with words [a, b] gives rows (a, u1) and (b, u1).
     */
    override fun insertData(database: Database, data: List<ApiFilterWords>) {
        database.filterWordDao().insertFilterWords(
            data.flatMap { item ->
                val uid = item.uid ?: throw MochaSdkException("ApiFilterWords Missing: uid")
                item.words.orEmpty().map { FilterWordEntity(it, uid) }
            }
        )
    }

    override fun replaceData(database: Database, data: List<ApiFilterWords>) {
        // Old words of each uid go first, so words dropped from an item vanish.
        deleteByKeys(database, data.mapNotNull { it.uid })
        insertData(database, data)
    }

    override fun deleteByKeys(database: Database, data: List<String>) {
        database.filterWordDao().deleteFilterWords(data)
    }

    override fun clearData(database: Database) {
        database.filterWordDao().clear()
    }
}
