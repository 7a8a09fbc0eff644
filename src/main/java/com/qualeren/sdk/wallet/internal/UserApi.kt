/*
 * Declares the account endpoints as Retrofit POST calls, each sending its request object as the
 * JSON body. Each method returns an unexecuted Call, and callers such as SessionAuthorizer run
 * execute() themselves. Only login and refreshToken return a body: an ApiUserLoginResponse holding
 * the tokens that SessionStore.updateTokens stores.
 */
package com.qualeren.sdk.wallet.internal

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

internal interface UserApi {

    @POST("forgot-password")
    fun forgotPassword(
        @Body request: ApiUserForgotPasswordRequest
    ): Call<Unit>

    @POST("resend-confirmation")
    fun resendConfirmation(
        @Body request: ApiUserResendConfirmRequest
    ): Call<Unit>

    @POST("confirm")
    fun confirm(
        @Body request: ApiUserConfirmRequest
    ): Call<Unit>

    @POST("register")
    fun register(
        @Body request: ApiUserRegisterRequest
    ): Call<Unit>

    @POST("login")
    fun login(
        @Body request: ApiUserLoginRequest
    ): Call<ApiUserLoginResponse>

    @POST("logout")
    fun logout(
        @Body request: ApiUserLogoutRequest
    ): Call<Unit>

    @POST("change-password")
    fun changePassword(
        @Body request: ApiUserChangePasswordRequest
    ): Call<Unit>

    @POST("reset-password")
    fun resetPassword(
        @Body request: ApiUserResetPasswordRequest
    ): Call<Unit>

    /**
     * SessionAuthorizer answers HTTP 500 from this call by calling refreshToken.
     */
    @POST("validate-token")
    fun validateToken(
        @Body request: ApiUserValidateTokenRequest
    ): Call<Unit>

    @POST("refresh-token")
    fun refreshToken(
        @Body request: ApiUserRefreshTokenRequest
    ): Call<ApiUserLoginResponse>
}
