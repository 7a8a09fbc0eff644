/*
 * Builds and saves the sync record for one data type, and looks up the remote ref for that type's
 * sync path. saveSyncPreference stamps the record with campaignId's sync key, the app version and
 * the current time. getSyncPreference reads the record back by the same key.
 */
package com.qualeren.sdk.sync

import android.content.Context
import com.qualeren.sdk.internal.framework.data.ClientConfigRepository
import com.qualeren.sdk.internal.framework.data.PreferenceStore
import com.qualeren.sdk.internal.framework.data.SyncDataType
import com.qualeren.sdk.internal.framework.data.SyncPreference
import com.qualeren.sdk.internal.getAppVersion
import com.qualeren.sdk.sync.api.ClientConfigAndLinksApi
import com.qualeren.sdk.sync.api.ObjectStoreApi

internal class SyncCore internal constructor(
    internal val campaignId: SyncDataType,
    internal val context: Context,
    internal val preferences: PreferenceStore,
    internal val syncDataApi: ClientConfigAndLinksApi,
    internal val syncDiffApi: ObjectStoreApi,
    internal val clientConfigLoader: ClientConfigRepository
) {
    fun saveSyncPreference(currentRef: String, contentUuid: String?, contentToken: String?) {
        // A null contentUuid is stored as an empty string, while contentToken stays nullable.
        val syncPreference = SyncPreference(
            campaignId.syncKey,
            contentUuid.orEmpty(),
            currentRef,
            getAppVersion(context),
            contentToken,
            System.currentTimeMillis()
        )
        preferences.saveSyncPreference(syncPreference)
    }

    internal fun fetchRemoteRef(contentUuid: String?): String? {
        val headPath = clientConfigLoader.getSyncPath(campaignId)
        // The ref of a given content replaces the "head" part of the path
        val path = contentUuid?.let {
            // replace swaps every occurrence, so path a/head/ref with uuid u becomes a/u/ref.
            headPath.replace("head", it)
        } ?: headPath

        // An unsuccessful response or empty body yields null, but exceptions thrown by execute
        // reach the caller.
        return syncDiffApi.fetchRef(path).execute().takeIf { it.isSuccessful }?.body()?.key
    }

    fun getSyncPreference(): SyncPreference? = preferences.getSyncPreference(campaignId.syncKey)
}
