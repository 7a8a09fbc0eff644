/*
 * Wraps the user account endpoints of UserApi as calls that return Result<Unit>, and keeps
 * SessionStore in step with each outcome. Register stores the email and password, and confirm
 * later reads that password to log the user in; login saves the tokens it receives. Failed calls,
 * whether from an unsuccessful status, a missing body or a thrown error, are turned into a Result
 * by ApiError.toResult with a per-operation tag.
 */
package com.qualeren.sdk.wallet

import androidx.annotation.Keep
import com.qualeren.sdk.MochaSdkException
import com.qualeren.sdk.internal.assertNotMainThread
import com.qualeren.sdk.internal.framework.api.response.ApiError
import com.qualeren.sdk.sync.fail
import com.qualeren.sdk.wallet.internal.ApiUserChangePasswordRequest
import com.qualeren.sdk.wallet.internal.ApiUserConfirmRequest
import com.qualeren.sdk.wallet.internal.ApiUserForgotPasswordRequest
import com.qualeren.sdk.wallet.internal.ApiUserLoginRequest
import com.qualeren.sdk.wallet.internal.ApiUserLogoutRequest
import com.qualeren.sdk.wallet.internal.ApiUserRegisterRequest
import com.qualeren.sdk.wallet.internal.ApiUserResendConfirmRequest
import com.qualeren.sdk.wallet.internal.ApiUserResetPasswordRequest
import com.qualeren.sdk.wallet.internal.SessionStore
import com.qualeren.sdk.wallet.internal.UserApi
import ie.f0_2
import xk.b_2

/**
 * The session store is the only state these methods change, and it is shared across calls, so the
 * order of register, confirm and login matters.
 */
@Keep
class MochaUserSdk internal constructor(
    private val userApi: UserApi,
    private val moshi: f0_2,
    private val session: SessionStore
) {

    fun login(
        email: String,
        password: String
    ): Result<Unit> {
        // Login is the only method here that reads a response body; the tokens it carries are what
        // the session keeps.
        assertNotMainThread()

        val call = userApi.login(ApiUserLoginRequest(email, password))
        return try {
            val response = call.execute()
            // isSuccessful tells whether the call succeeded; body() holds the body, errorBody() the error body
            if (response.isSuccessful) {
                val body = response.body()
                if (body != null) {
                    session.saveSession(
                        email,
                        body.accessToken,
                        body.refreshToken
                    )
                    Result.success(Unit)
                } else {
                    Exception("Empty response body").parseError("Login")
                }
            } else {
                // A rejected login only calls clearConfirmTokens; the session is not cleared here,
                // unlike a failed register.
                session.clearConfirmTokens()
                // The raw error body text becomes the exception message handed to
                // ApiError.toResult, with "Empty error body" when there is none.
                Exception(response.errorBody()?.string() ?: "Empty error body").parseError("Login")
            }
        } catch (e: Throwable) {
            // Anything thrown by execute() or by saveSession ends up here as a failed Result
            // instead of propagating to the caller.
            e.parseError("Login")
        }
    }

    fun register(
        email: String,
        password: String,
        phoneNumber: String,
        name: String
    ): Result<Unit> {
        assertNotMainThread()
        val result = userApi.register(
            ApiUserRegisterRequest(
                email,
                password,
                phoneNumber,
                name
            )
        )
            .executeForUnit("Register")
        // On success the password is kept in the session because confirm reads it back with
        // getPassword; on failure the whole session is wiped, so no credentials from an earlier
        // attempt remain.
        if (result.isSuccess) {
            session.setEmail(email)
            session.setPassword(password)
            session.clearConfirmTokens()
        } else {
            session.clearSession()
        }
        return result
    }

    fun confirm(
        email: String,
        verificationCode: String
    ): Result<Unit> {
        assertNotMainThread()

        val result = userApi.confirm(
            ApiUserConfirmRequest(
                email,
                verificationCode
            )
        )
            .executeForUnit(
                "Confirm"
            )
        if (result.isFailure) {
            return result
        }
        // If no password is stored, for example after logout cleared the session, the result is a
        // failure even though the server accepted the code.
        return session.getPassword()?.let { password ->
            login(email, password)
        } ?: MochaSdkException("Confirm failed").fail()
    }

    fun resendConfirm(
        email: String
    ): Result<Unit> {
        assertNotMainThread()
        return userApi.resendConfirmation(ApiUserResendConfirmRequest(email))
            .executeForUnit("Resend Confirm")
    }

    fun logout(
        email: String
    ): Result<Unit> {
        assertNotMainThread()
        // The local session is cleared before the request is sent, so the user is signed out
        // locally even when the logout call fails.
        session.clearSession()
        return userApi.logout(ApiUserLogoutRequest(email))
            .executeForUnit("Logout")
    }

    fun forgotPassword(
        email: String
    ): Result<Unit> {
        assertNotMainThread()
        return userApi.forgotPassword(ApiUserForgotPasswordRequest(email))
            .executeForUnit("Forgot Password")
    }

    fun resetPassword(
        email: String,
        verificationCode: String,
        newPassword: String
    ): Result<Unit> {
        assertNotMainThread()
        return userApi.resetPassword(
            ApiUserResetPasswordRequest(
                email,
                verificationCode,
                newPassword
            )
        )
            .executeForUnit("Reset Password")
    }

    fun changePassword(
        email: String,
        oldPassword: String,
        newPassword: String
    ): Result<Unit> {
        assertNotMainThread()
        return userApi.changePassword(
            ApiUserChangePasswordRequest(
                email,
                oldPassword,
                newPassword
            )
        )
            .executeForUnit("Change Password")
    }

    /**
     * Any successful status counts as success, since the body is ignored; unsuccessful statuses
     * and anything thrown are routed through parseError with the given tag.
     */
    private fun b_2<Unit>.executeForUnit(tag: String): Result<Unit>{

        return try {
            val response = execute()
            if(response.isSuccessful){
                Result.success(Unit)
            } else {
                Exception(response.errorBody()?.string() ?: "Empty error body").parseError(tag)
            }
        } catch (e: Throwable){
            e.parseError(tag)
        }

    }

    /**
     * Generic in Data so the same conversion serves Result<Unit> here and any other result type.
     */
    private fun <Data> Throwable.parseError(tag: String): Result<Data> {
        return ApiError.toResult(moshi, this, tag)
    }
}
