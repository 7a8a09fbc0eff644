/*
 * Builds a SyncStatus snapshot that pairs each sync data type's last sync time with the row count
 * of its table, and keeps a LiveData up to date with it. A preference listener added at
 * construction reacts only to keys that match some SyncDataType's syncKey. Each match recomputes
 * the whole snapshot inside a background task and posts it. The listener is removed only in
 * finalize.
 */
package com.qualeren.sdk.sync

import androidx.lifecycle.MutableLiveData
import com.qualeren.sdk.SyncData
import com.qualeren.sdk.SyncStatus
import com.qualeren.sdk.internal.BackgroundTask
import com.qualeren.sdk.internal.framework.data.PreferenceStore
import com.qualeren.sdk.internal.framework.data.SyncDataType
import com.qualeren.sdk.internal.framework.database.DatabaseHolder

internal class SyncStatusRepository(
    private val preferences: PreferenceStore,
    private val proxy: DatabaseHolder,
    private val syncStatusLiveData: MutableLiveData<SyncStatus>
) {
    /**
     * Changes to preferences that are not sync keys are ignored. postValue is used because the
     * snapshot is posted from the background task, and postValue can be called from any thread.
     */
    private val listener = PreferenceStore.PreferenceChangeListener { key ->
        SyncDataType.values().firstOrNull { it.syncKey == key }?.let {
            // Sync status for the updated entity is different
            BackgroundTask.runAsyncWithoutCallback {
                syncStatusLiveData.postValue(getSyncStatus())
            }
        }
    }

    init {
        preferences.listeners.add(listener)
    }

    fun getSyncData(dataType: SyncDataType): SyncData {
        // A type that has never been synced has no stored preference and reports time 0.
        val syncUtcTime = preferences.getSyncPreference(dataType.syncKey)?.syncUtcTime ?: 0L
        // The when is used as an expression without an else branch, so it must name every
        // SyncDataType; a new enum value needs a branch here or the code will not compile.
        val count = when(dataType) {
            SyncDataType.ADVERTS -> proxy.database.advertDao().count()
            SyncDataType.PRODUCTS -> proxy.database.productDao().count()
            SyncDataType.BRANDS -> proxy.database.brandDao().countBrands()
            SyncDataType.FILTER_WORDS -> proxy.database.filterWordDao().count()
            SyncDataType.KEYBOARD_THEMES -> proxy.database.keyboardThemeDao().count()
            SyncDataType.BANNERS -> proxy.database.bannerDao().count()
            SyncDataType.VIBES -> proxy.database.vibeDao().count()
            SyncDataType.PRODUCTS_KEYWORDS -> proxy.database.productKeywordDao().count()
            SyncDataType.BRANDS_KEYWORDS -> proxy.database.brandKeywordDao().count()
            SyncDataType.TRIGGERS -> proxy.database.triggerDao().count()
            // Config has no table; the database is still obtained
            SyncDataType.CONFIG -> proxy.database.let { 0 }
            SyncDataType.SUGGESTIONS -> proxy.database.suggestionDao().count()
            SyncDataType.QUICK_LINKS -> proxy.database.quickLinksDao().count()
        }
        return SyncData(syncUtcTime, count)
    }

    /**
     * Runs one count query per data type, thirteen in all, which is why the listener calls it from
     * a background task.
     */
    fun getSyncStatus(): SyncStatus = SyncStatus(
        adverts = getSyncData(SyncDataType.ADVERTS),
        banners = getSyncData(SyncDataType.BANNERS),
        brands = getSyncData(SyncDataType.BRANDS),
        brandsKeywords = getSyncData(SyncDataType.BRANDS_KEYWORDS),
        clientConfig = getSyncData(SyncDataType.CONFIG),
        filterWords = getSyncData(SyncDataType.FILTER_WORDS),
        keyboardThemes = getSyncData(SyncDataType.KEYBOARD_THEMES),
        products = getSyncData(SyncDataType.PRODUCTS),
        productsKeywords = getSyncData(SyncDataType.PRODUCTS_KEYWORDS),
        quickLinks = getSyncData(SyncDataType.QUICK_LINKS),
        triggers = getSyncData(SyncDataType.TRIGGERS),
        suggestions = getSyncData(SyncDataType.SUGGESTIONS),
        vibes = getSyncData(SyncDataType.VIBES)
    )

    /**
     * Removes the preference listener.
     *
     * The Finalizer is not guaranteed to be called.
     */
    protected fun finalize() {
        // Until this runs, the preference store's listener list keeps a reference to this
        // repository's listener.
        preferences.listeners.remove(listener)
    }
}
