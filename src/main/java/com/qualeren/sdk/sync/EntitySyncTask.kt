/*
 * Syncs one of three entity kinds, chosen by an integer variant: 1 selects keyboard themes, 2
 * suggestions, and any other value adverts. The constructor passes the matching SyncDataType and
 * API response class to DataSync. The init block wires the Moshi instance, database, config
 * loader, sync API, helpers and logger from the shared SyncComponent. Each database override uses
 * the same variant switch to route clearing, deleting, inserting or replacing to the right DAO.
 */
package com.qualeren.sdk.sync

import com.qualeren.sdk.MochaSdkException
import com.qualeren.sdk.internal.MochaSdkInternal
import com.qualeren.sdk.internal.framework.api.response.ApiAdvert
import com.qualeren.sdk.internal.framework.api.response.ApiKeyboardTheme
import com.qualeren.sdk.internal.framework.api.response.ApiSuggestion
import com.qualeren.sdk.internal.framework.data.SyncDataType
import com.qualeren.sdk.internal.framework.database.Database
import com.qualeren.sdk.internal.framework.database.SuggestionCategoryEntity
import com.qualeren.sdk.internal.framework.database.SuggestionEntity
import com.qualeren.sdk.sync.di.SyncComponent

/**
 * Syncs adverts (variant 0), keyboard themes (variant 1) or suggestions (variant 2).
 */
internal class EntitySyncTask(
    initialSync: Boolean,
    cancelSignal: () -> Boolean,
    private val variant: Int
) : DataSync<Any>(
    when (variant) {
        /**
         * Any variant other than 1 or 2, including 0 or a negative number, falls through to
         * adverts.
         */
        1 -> SyncDataType.KEYBOARD_THEMES
        2 -> SyncDataType.SUGGESTIONS
        else -> SyncDataType.ADVERTS
    },
    when (variant) {
        // This switch must stay aligned with the data type switch above, because the insert and
        // replace overrides cast each item to the class chosen here.
        1 -> ApiKeyboardTheme::class.java
        2 -> ApiSuggestion::class.java
        else -> ApiAdvert::class.java
    },
    initialSync,
    cancelSignal
) {

    init {
        // The cast throws ClassCastException if MochaSdkInternal.sync holds anything other than a
        // SyncComponent, so construction fails before any sync runs.
        val sdkComponent = MochaSdkInternal.sync as SyncComponent
        setMoshi(sdkComponent.repository)
        databaseProxy = sdkComponent.databaseProvider
        sdkComponent.syncNotifierProvider.get()
        clientConfigLoader = sdkComponent.configLoader
        syncApi = sdkComponent.syncDiffApiProvider.get()
        syncHelperFactory = sdkComponent.syncDependencyProvider.get()
        testVariant = sdkComponent.testVariant
        syncLog = sdkComponent.syncEngineProvider.get()
    }

    override fun clearData(database: Database) {
        when (variant) {
            1 -> database.keyboardThemeDao().clear()
            2 -> database.suggestionDao().clear()
            else -> database.advertDao().clear()
        }
    }

    override fun deleteByKeys(database: Database, toDelete: List<String>) {
        when (variant) {
            1 -> database.keyboardThemeDao().deleteBrands(toDelete)
            2 -> database.suggestionDao().deleteByUids(toDelete)
            else -> database.advertDao().deleteByUids(toDelete)
        }
    }

    override fun insertData(database: Database, toInsert: List<Any>) {
        when (variant) {
            // Themes are converted with the Moshi instance that init set through setMoshi.
            1 -> database.keyboardThemeDao().insertBrands(
                toInsert.map { (it as ApiKeyboardTheme).toSyncOperation(getMoshi()) }
            )
            2 -> insertSuggestions(database, toInsert)
            else -> database.advertDao().insert(
                toInsert.map { (it as ApiAdvert).toDatabaseAdvert() }
            )
        }
    }

    override fun replaceData(database: Database, toReplace: List<Any>) {
        when (variant) {
            // Replacing themes uses the same insertBrands call as inserting, whereas adverts use
            // update.
            1 -> database.keyboardThemeDao().insertBrands(
                toReplace.map { (it as ApiKeyboardTheme).toSyncOperation(getMoshi()) }
            )
            2 -> insertSuggestions(database, toReplace)
            else -> database.advertDao().update(
                toReplace.map { (it as ApiAdvert).toDatabaseAdvert() }
            )
        }
    }

    // Inserts suggestion rows first, then links categories to the row ids the DAO returns, matched
    // by position. For example, if three suggestions are inserted and the second has categories
    // ["a", "b"], two category entities are built with rowid = ids[1].
    private fun insertSuggestions(database: Database, toInsert: List<Any>) {
        val categoryEntities = ArrayList<SuggestionCategoryEntity>()
        val ids = database.suggestionDao()
            .insertSuggestions(
                toInsert.map {
                    // The map builds the whole list before the DAO call, so a missing uid throws
                    // before any row is written. A missing value is stored as 0, and the id field
                    // 0 is passed for every row.
                    val uid = (it as ApiSuggestion).uid
                        ?: throw MochaSdkException("ApiSuggestion Missing: uid")
                    SuggestionEntity(0, uid, it.value ?: 0)
                }
            )
        // Categories reference the row ids returned for the inserted suggestions
        toInsert.forEachIndexed { key, entity ->
            val categories = (entity as ApiSuggestion).categories
            // This assumes the returned ids are in input order. A null list or a null element
            // throws NullPointerException after the suggestions are already inserted.
            val id = ids!![key]!!.toInt()
            categories?.map { category ->
                SuggestionCategoryEntity(category = category, rowid = id)
            }?.let {
                categoryEntities.addAll(it)
            }
        }
        // The category insert is skipped when no suggestion had categories.
        if (categoryEntities.isNotEmpty()) {
            database.suggestionDao().insertCategories(categoryEntities)
        }
    }
}
