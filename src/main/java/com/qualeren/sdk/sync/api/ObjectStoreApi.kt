/*
 * Declares Retrofit calls for object-store hashes, refs and objects, each returning an unexecuted
 * Call.
 */
package com.qualeren.sdk.sync.api

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Streaming

/**
 * Interface describing the endpoints from which this SDK retrieves object store data.
 */
internal interface ObjectStoreApi {

  /**
   * The streamed body is not buffered, so the caller must read and close it.
   */
  @Streaming
  @GET("next_hash/{from}/{to}")
  fun fetchNextHash(
      @Path("from") from: String,
      @Path("to") to: String,
      @Query("maxRecords") maxRecords: Int
  ): Call<ResponseBody>

  /**
   * encoded = true keeps slashes in ref unescaped.
   */
  @GET("refs/{ref}")
  fun fetchRef(@Path("ref", encoded = true) ref: String): Call<ApiDataRefResponse>

  @GET("objects/{id}")
  fun fetchObject(@Path("id") id: String): Call<ApiDataObjectResponse>
}
