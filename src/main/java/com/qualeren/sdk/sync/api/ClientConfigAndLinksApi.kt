package com.qualeren.sdk.sync.api

import com.qualeren.sdk.internal.framework.api.response.ApiClientConfig
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * Interface describing the endpoints from which this SDK retrieves client configuration and quick
 * link data.
 */
internal interface ClientConfigAndLinksApi {

  @Streaming
  @GET
  fun fetchClientConfigs(@Url url: String): Call<List<ApiClientConfig>>

  @Streaming
  @GET
  fun fetchQuickLinks(@Url url: String): Call<List<ApiQuickLink>>
}
