/*
 * Creates Retrofit service instances over a fresh OkHttp client whose single interceptor stamps
 * every outgoing request with the User-Agent, a JSON Content-Type and, when the provider returns
 * one, an Authorization token.
 */
package com.qualeren.sdk.internal.framework.api

import al.MoshiConverterFactory
import ie.Moshi
import uj.Interceptor
import uj.OkHttpClient
import uj.Response
import xk.Retrofit
import yk.g_2
import java.util.concurrent.TimeUnit

/**
 * Builds Retrofit services for the backend API.
 */
class ApiClient(
  private val moshi: ie.f0_2,
  private val userAgent: String,
  private val serverBaseUrl: String
) {

  /**
   * Read once per createApi call and handed to that client's interceptor, so it must be set before
   * creating an API for the token to be sent.
   */
  var authTokenProvider: (() -> String?)? = null

  fun <Api> createApi(apiClass: Class<Api>): Api {
    val okHttpClient = OkHttpClient.Builder()
      .connectTimeout(10, TimeUnit.SECONDS)
      .readTimeout(30, TimeUnit.SECONDS)
      .addInterceptor(UserAgentInterceptor(userAgent, authTokenProvider))
      .build()

    return Retrofit.Builder()
      .baseUrl(serverBaseUrl)
      .client(okHttpClient)
      .addCallAdapterFactory(g_2())
      .addConverterFactory(MoshiConverterFactory.create(Moshi(moshi.real)))
      .build()
      .create(apiClass)
  }

  class UserAgentInterceptor(
    private val userAgent: String,
    private val authTokenProvider: (() -> String?)?
  ) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
      val originalRequest = chain.request()
      val requestWithUserAgent = originalRequest.newBuilder()
        .header("User-Agent", userAgent)
        .header("Content-Type", "application/json")
        .apply {
          // Use auth token as header.
          val authToken = authTokenProvider?.invoke()
          // A null token leaves the request without an Authorization header; the token is sent
          // exactly as returned, with no scheme prefix.
          if (authToken != null) {
            header("Authorization", authToken)
          }
        }
        .build()
      return chain.proceed(requestWithUserAgent)
    }
  }
}
