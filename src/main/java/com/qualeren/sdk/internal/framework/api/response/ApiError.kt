package com.qualeren.sdk.internal.framework.api.response

import com.qualeren.sdk.MochaSdkException
import ie.f0_2
import ie.q_2
import ie.t_2
import xk.i_2

@t_2(generateAdapter = true)
class ApiError(@param:q_2(name = "message") val message: String?,
               @param:q_2(name = "details") val details: Details?) {

    @t_2(generateAdapter = true)
    class Details(@param:q_2(name = "body") val body: Array<Body>?) {

        @t_2(generateAdapter = true)
        class Body(@param:q_2(name = "message") val message: String?)
    }

    companion object ErrorParser {

        // Prefers the server's error message when the HTTP error body parses as an ApiError.
        fun <Data> toResult(moshi: f0_2,
                            error: Throwable,
                            tag: String): Result<Data> {
            // A body that fails to parse yields null. That falls back to the generic "$tag failed"
            // message, which keeps the original error as cause.
            // An error body that the callers wrapped in an Exception is read from its message.
            val apiError = ((error as? i_2)?.response()?.errorBody()?.string() ?: error.message).let { responseBody ->
                responseBody?.let {
                    try {
                        moshi.a(ApiError::class.java).b(responseBody)
                    } catch (e: Exception) {
                        null
                    }
                }
            }

            val clientException: MochaSdkException = if (apiError != null) {
                val errorMessage = apiError.message ?: ""
                // Only the first details body message is used. For example, "Bad input" with body
                // message "name" gives "Bad input (name)". With neither present, the message is
                // empty.
                val detailsMessage = apiError.details?.body?.firstOrNull()?.message?.let { " ($it)" } ?: ""
                MochaSdkException("$errorMessage$detailsMessage")
            } else {
                MochaSdkException("$tag failed", error)
            }

            return Result.failure(clientException)
        }
    }
}
