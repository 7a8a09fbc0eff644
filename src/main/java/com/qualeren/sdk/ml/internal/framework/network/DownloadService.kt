package com.qualeren.sdk.ml.internal.framework.network

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url

interface DownloadService {
    /**
     * Downloads the file at the given url
     */
    @Streaming
    @GET
    fun download(@Url url: String): Call<ResponseBody>
}
