/*
 * Singleton function object returning a SearchConfig's minThresholds as Any?, shaped like the
 * block that ClientConfig.resolve accepts.
 */
package com.qualeren.sdk.internal.framework.data

import com.qualeren.sdk.internal.framework.api.response.ApiClientConfig
import kotlin.jvm.internal.Lambda

internal object SearchConfigMinThresholdsSelector : Lambda<Any?>(1), Function1<ApiClientConfig.SearchConfig, Any?> {
  override fun invoke(config: ApiClientConfig.SearchConfig): Any? = config.minThresholds
}
