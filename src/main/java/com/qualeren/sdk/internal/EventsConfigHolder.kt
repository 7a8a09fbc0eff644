package com.qualeren.sdk.internal

import com.qualeren.sdk.internal.framework.api.response.ApiClientConfig

object EventsConfigHolder {
    /**
     * Fixed defaults: empty parameter maps, with event tracking allowed in background.
     */
    val eventsConfig: ApiClientConfig.EventsConfig = ApiClientConfig.EventsConfig(
        defaultEventParams = mapOf(),
        productParams = mapOf(),
        shouldEventTrackingRunInBackground = true,
    )
}
