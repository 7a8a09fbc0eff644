/*
 * Runs an authenticated request block only after checking the stored access token with the
 * validate-token call. If validation answers HTTP 500, it asks refresh-token for new tokens,
 * stores them in the SessionStore and then runs the block. Any other validation failure, or a
 * failed refresh, is passed to ApiError.toResult and returned without running the block. Missing
 * credentials give a failure holding a MochaSdkException.
 */
package com.qualeren.sdk.wallet.internal

import com.qualeren.sdk.MochaSdkException
import com.qualeren.sdk.internal.framework.api.response.ApiError
import ie.f0_2
import retrofit2.HttpException

internal class SessionAuthorizer(
    private val userApi: UserApi,
    private val moshi: f0_2,
    private val session: SessionStore
) {
    operator fun <Data> invoke(block: () -> Result<Data>): Result<Data> {
        val credentials = try {
            session.getCredentials()
        } catch (throwable: Throwable) {
            return Result.failure(MochaSdkException("Error authorizing: ${throwable.message}", throwable))
        }

        val validateToken = userApi.validateToken(
            request = ApiUserValidateTokenRequest(token = credentials.accessToken)
        )

        // A non-success response is turned into an HttpException so it reaches the same catch as
        // network errors and can be dispatched on its status code.
        try {
            val validation = validateToken.execute()
            if (!validation.isSuccessful) throw HttpException(validation)
        } catch (throwable: Throwable) {
            return when (throwable) {
                is HttpException -> {
                    when (throwable.code()) {
                        500 -> {
                            val refreshToken = userApi.refreshToken(
                                request = ApiUserRefreshTokenRequest(
                                    email = credentials.email,
                                    refreshToken = credentials.refreshToken
                                )
                            )

                            try {
                                val response = refreshToken.execute()
                                if (response.isSuccessful) {
                                    // An empty body or an error response is thrown here so the
                                    // catch below reports it under the "Refresh Token" tag.
                                    val tokens = response.body() ?: throw Exception("Empty body")
                                    session.updateTokens(tokens)
                                } else {
                                    val errorBody = response.errorBody()
                                    throw Exception(errorBody?.string() ?: "Empty error body")
                                }
                            } catch (throwable: Throwable) {
                                return ApiError.toResult(
                                    moshi = moshi,
                                    error = throwable,
                                    tag = "Refresh Token"
                                )
                            }

                            // Runs with the refreshed tokens already saved, so any credentials the
                            // block reads from the store are the new ones.
                            block()
                        }
                        else -> {
                            ApiError.toResult(moshi, throwable, "Authorize")
                        }
                    }
                }
                else -> {
                    ApiError.toResult(moshi, throwable, "Authorize")
                }
            }
        }

        // Reached only when validation succeeded.
        return block()
    }
}
