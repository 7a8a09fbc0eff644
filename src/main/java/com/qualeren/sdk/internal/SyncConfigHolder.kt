package com.qualeren.sdk.internal

import com.qualeren.sdk.internal.framework.api.response.ApiClientConfig

internal object SyncConfigHolder {
    /**
     * Used when neither the client config nor its locale override has a sync config: no data
     * version, start ref or update interval.
     */
    val defaultSyncConfig: ApiClientConfig.SyncConfig = ApiClientConfig.SyncConfig(startRef = null)
}
