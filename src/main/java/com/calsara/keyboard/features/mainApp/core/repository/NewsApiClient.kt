/*
 * Sets up a Retrofit client for one GET request that returns a list of Item records.
 * ApiClientFactory builds it from an OkHttp client with two interceptors, a Gson converter and the
 * g_2 call adapter. The base URL ends in a path keyed by the campaign id.
 */
package com.calsara.keyboard.features.mainApp.core.repository

import androidx.annotation.Keep
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import gk.b_2
import hf.p_2
import okhttp3.OkHttpClient
import app.ui.OfflineInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Query
import app.keyboard.factory.MonetizationConfig
import yk.g_2

interface NewsApiClient {

    /**
     * The relative path "." resolves to the base URL itself. A null limit leaves the query
     * parameter out.
     */
    @GET(".")
    fun fetchItems(@Query("limit") limit: Int?): p_2<List<Item>>

    @Keep
    data class Item(
        @SerializedName("created") val created: String,
        @SerializedName("text") val text: String? = null,
        @SerializedName("image_url") val imageUrl: String? = null,
        @SerializedName("url") val url: String
    )

    class ApiClientFactory(
        private val noNetworkInterceptor: OfflineInterceptor,
        private val loggingInterceptor: b_2,
        private val monetizationConfig: MonetizationConfig
    ) {

        fun createClient(): NewsApiClient {
            val httpClient = OkHttpClient.Builder()
                .apply {
                    // OkHttp runs interceptors in the order they are added, so
                    // noNetworkInterceptor sees each request before loggingInterceptor.
                    addInterceptor(noNetworkInterceptor)
                    addInterceptor(loggingInterceptor)
                }

            val gson = Gson()

            // The base URL ends in "/" as Retrofit requires. With campaignId 42 its path ends in
            // include/r/42/ under whichever host is chosen.
            val retrofit = Retrofit.Builder()
                // The setting news.server (e.g. http://127.0.0.1:8080/data/files/) points it at a stand-in
                .baseUrl((System.getProperty("news.server") ?: "https://social.example/") + "include/r/${monetizationConfig.campaignId}/")
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(g_2())
                .client(httpClient.build())
                .build()

            return retrofit.create(NewsApiClient::class.java)
        }
    }
}
