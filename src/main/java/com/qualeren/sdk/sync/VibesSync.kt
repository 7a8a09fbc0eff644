/*
 * Stores the vibes that DataSync's diff loop pulls from the object store, keyed by uid for deletes
 * and replaces. Categories need the vibe's generated row id, so they are written only after the
 * vibe rows return their ids.
 */
package com.qualeren.sdk.sync

import com.qualeren.sdk.MochaSdkException
import com.qualeren.sdk.internal.MochaSdkInternal
import com.qualeren.sdk.internal.framework.api.response.ApiVibe
import com.qualeren.sdk.internal.framework.data.SyncDataType
import com.qualeren.sdk.internal.framework.database.Database
import com.qualeren.sdk.internal.framework.database.Vibe
import com.qualeren.sdk.internal.framework.database.VibeCategoryEntity
import com.qualeren.sdk.sync.di.SyncComponent
import com.squareup.moshi.Types

/**
 * Syncs vibes: a row per vibe (creatives as JSON, keywords comma-joined), then a category row per
 * category pointing at the vibe's row id.
 */
internal class VibesSync(
    isInitialSync: Boolean,
    cancelSignal: () -> Boolean,
) : DataSync<ApiVibe>(SyncDataType.VIBES, ApiVibe::class.java, isInitialSync, cancelSignal) {

    init {
        (MochaSdkInternal.sync as SyncComponent).injectDataSync(this)
    }

    override fun insertData(database: Database, data: List<ApiVibe>) {
        // Built once per call, it turns each vibe's creatives list into the JSON text that toVibe
        // parses back when reading.
        val creativesAdapter = getMoshi().real.adapter<List<ApiVibe.Creative>>(
            Types.newParameterizedType(List::class.java, ApiVibe.Creative::class.java)
        )
        val ids = database.vibeDao().insertVibes(data.map {
            // A missing uid throws and fails the page's transaction, while a missing createdAt or
            // rank is stored as 0.
            Vibe(
                uid = it.uid ?: throw MochaSdkException("ApiVibe Missing: uid"),
                type = it.type,
                createdAt = it.createdAt ?: 0L,
                name = it.name,
                thumbnail = it.thumbnail,
                mochaRank = it.rank ?: 0,
                featured = it.featured,
                creatives = it.creatives?.let(creativesAdapter::toJson),
                keywords = it.keywords?.joinToString(","),
            )
        })
        // Vibes skipped by the insert come back as -1 and get no categories.
        val categories = data.flatMapIndexed { index, vibe ->
            val rowId = ids[index].toInt()
            // The row id is read at the vibe's own index, so the insert's ids must be in input
            // order. E.g. ids [7, -1] give the first vibe's categories row id 7 and the second
            // vibe none.
            if (rowId < 0) emptyList() else vibe.categories.orEmpty().map { VibeCategoryEntity(it, rowId) }
        }
        if (categories.isNotEmpty()) {
            database.vibeDao().insertVibeCategories(categories)
        }
    }

    override fun replaceData(database: Database, data: List<ApiVibe>) {
        // The old rows of each uid are removed before the vibes are inserted again with their
        // categories.
        deleteByKeys(database, data.mapNotNull { it.uid })
        insertData(database, data)
    }

    override fun deleteByKeys(database: Database, data: List<String>) {
        database.vibeDao().deleteVibes(data)
    }

    override fun clearData(database: Database) {
        database.vibeDao().clear()
    }
}
