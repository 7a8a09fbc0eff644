package com.qualeren.sdk.internal

import com.qualeren.sdk.internal.framework.api.response.ApiClientConfig

internal object EventsConfigHolder {
    /**
     * Fixed defaults: events enabled, with no custom or disallowed event lists.
     */
    val eventsConfig: ApiClientConfig.EventsConfig = ApiClientConfig.EventsConfig()
}
