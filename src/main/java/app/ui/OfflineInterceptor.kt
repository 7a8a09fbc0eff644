/*
 * OkHttp interceptor that fails each request before it proceeds whenever the observer reports the
 * network unavailable.
 */
package app.ui

import app.network.observer.NetworkObserver
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Stop all requests if the network is unavailable.
 */
class OfflineInterceptor(private val networkObserver: NetworkObserver) : Interceptor {
  override fun intercept(chain: Interceptor.Chain): Response {
    // Because the exception is an IOException, callers see it as an ordinary network failure.
    if (!networkObserver.isNetworkAvailable()) {
      throw NetworkUnavailableException()
    }
    return chain.proceed(chain.request())
  }
}
