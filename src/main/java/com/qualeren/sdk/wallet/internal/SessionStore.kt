/*
 * Keeps the signed-in session in PreferenceStore: email, access token, refresh token, an access id
 * read from the access token through j2.b_2, and a password held during registration.
 * getCredentials, which SessionAuthorizer calls, returns the three credentials or throws.
 * saveSession and updateTokens write tokens, and the clear methods wipe them.
 */
package com.qualeren.sdk.wallet.internal

import com.qualeren.sdk.MochaSdkException
import com.qualeren.sdk.internal.framework.data.PreferenceStore

class SessionStore(
    private val preferences: PreferenceStore
) {
    class SessionTokens(
        val email: String,
        val accessToken: String,
        val refreshToken: String
    )

    fun getCredentials(): SessionTokens {
        /**
         * Values are checked in the order email, access token, refresh token, and the first absent
         * one throws a MochaSdkException naming it.
         */
        val email = preferences.userEmail.get() ?: throw MochaSdkException("Authorize - no email")
        val accessToken = preferences.userAccessToken.get() ?: throw MochaSdkException("Authorize - no access token")
        val refreshToken = preferences.userRefreshToken.get() ?: throw MochaSdkException("Authorize - no refresh token")

        return SessionTokens(
            email = email,
            accessToken = accessToken,
            refreshToken = refreshToken
        )
    }

    fun saveSession(email: String, accessToken: String, refreshToken: String) {
        // Computed before any write, so if it throws, no preference changes.
        val accessTokenId = j2.b_2(accessToken).v.a

        preferences.setAccessId(accessTokenId)
        preferences.setAccessToken(accessToken)
        preferences.setRefreshToken(refreshToken)
        preferences.setEmail(email)
        preferences.userRegisterPassword.set(null)
    }

    fun clearSession() {
        preferences.userAccessId.set(null)
        preferences.userAccessToken.set(null)
        preferences.userRefreshToken.set(null)
        preferences.userEmail.set(null)
        preferences.userRegisterPassword.set(null)
    }

    /**
     * Used after a token refresh; the email and the register password are left untouched.
     */
    fun updateTokens(response: ApiUserLoginResponse) {
        val accessTokenId = j2.b_2(response.accessToken).v.a

        preferences.setAccessId(accessTokenId)
        preferences.setAccessToken(response.accessToken)
        preferences.setRefreshToken(response.refreshToken)
    }

    fun setEmail(email: String) = preferences.setEmail(email)

    /** The password kept from register() until confirm() logs in with it. */
    fun setPassword(password: String) = preferences.setRegisterPassword(password)

    /**
     * Null once saveSession or clearSession has run, until it is set again.
     */
    fun getPassword(): String? = preferences.userRegisterPassword.get()

    /** Drops the stored tokens and access id, keeping email and password. */
    fun clearConfirmTokens() {
        preferences.userAccessId.set(null)
        preferences.userAccessToken.set(null)
        preferences.userRefreshToken.set(null)
    }
}
