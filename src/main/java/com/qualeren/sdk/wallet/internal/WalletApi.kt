/*
 * Declares the wallet endpoints for Retrofit: paged sales and cashback lists filtered by from and
 * to query strings, the balance, and redemptions, which are read with GET and created with POST.
 * Sales and cashback share ApiWalletTransactionResponse, so both map to WalletTransaction.
 */
package com.qualeren.sdk.wallet.internal

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

internal interface WalletApi {
    @GET("sales")
    fun getSales(
        @Query("from") from: String,
        @Query("to") to: String,
        @Query("page") page: Int,
        @Query("limit") limit: Int
    ): Call<List<ApiWalletTransactionResponse>>

    @GET("cashback")
    fun getCashback(
        @Query("from") from: String,
        @Query("to") to: String,
        @Query("page") page: Int,
        @Query("limit") limit: Int
    ): Call<List<ApiWalletTransactionResponse>>

    @GET("balance")
    fun getBalance(): Call<ApiWalletBalanceResponse>

    @GET("redemption")
    fun getRedemptions(): Call<List<ApiWalletRedemptionResponse>>

    @POST("redemption")
    fun postRedemption(
        @Body request: ApiWalletRedemptionRequest
    ): Call<Unit>
}
