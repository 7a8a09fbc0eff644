/*
 * Holds network settings: the user agent source, extra interceptors and a server base URL.
 */
package com.qualeren.sdk.ml.internal.framework.network

import okhttp3.Interceptor

internal class NetworkConfig(
    private val networkUserAgent: NetworkUserAgent,
    val customInterceptors: List<Interceptor>
) {
    var userAgent: String? = null
        get() = this.networkUserAgent.userAgent

    lateinit var serverBaseUrl: String
}
