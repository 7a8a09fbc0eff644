/*
 * Runs a full sync of the client configuration. It fetches the configs since the last sync time
 * and keeps only the first one. It then stores that config in preferences and asks the repository
 * to refresh its config.
 */
package com.qualeren.sdk.sync

import com.qualeren.sdk.internal.MochaSdkInternal
import com.qualeren.sdk.internal.framework.data.ClientConfigRepository
import com.qualeren.sdk.internal.framework.data.SyncDataType
import com.qualeren.sdk.sync.api.ClientConfigAndLinksApi
import extensions.resultOrNull
import javax.inject.Inject

internal class ConfigSync(
    testVariant: () -> Boolean
) : FullSyncTask(SyncDataType.CONFIG, testVariant) {

    init {
        MochaSdkInternal.sync!!.inject(this)
    }

    @Inject
    lateinit var syncDataApi: ClientConfigAndLinksApi
    @Inject
    lateinit var clientConfigLoader: ClientConfigRepository

    override fun applyDiff(lastSyncTime: String, currentSyncTime: String) {
        syncLog.debug("Perform full sync for client config")
        val clientConfigs = syncDataApi.fetchClientConfigs(lastSyncTime).resultOrNull()
        // If the fetch fails or returns no configs, the method returns before saving, so the
        // stored sync time keeps its previous value.
        val clientConfig = clientConfigs?.firstOrNull() ?: return

        helper.saveSyncPreference("", currentSyncTime, null)
        clientConfigLoader.apply {
            preferences.clientConfig.set(
                preferences.clientConfigStore.e(clientConfig)
            )
            refreshConfig()
        }
    }
}
