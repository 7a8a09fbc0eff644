/*
 * Adds a User-Agent header taken from NetworkConfig to each outgoing OkHttp request.
 */
package com.qualeren.sdk.ml.internal.framework.network

import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

internal class UserAgentInterceptor(
    private val config: NetworkConfig
) : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // addHeader appends rather than replaces, and a null user agent throws at the !!
        // assertion.
        return chain.proceed(
            chain.request().newBuilder()
                .addHeader("User-Agent", config.userAgent!!)
                .build()
        )
    }
}
