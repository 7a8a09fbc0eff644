/*
 * Builds an Authorization header value by putting "Bearer " before the stored user access token;
 * yields null when no token is stored.
 */
package com.qualeren.sdk.wallet.di

import com.qualeren.sdk.internal.framework.data.PreferenceStore

class AuthorizationHeaderProvider(private val store: PreferenceStore) : () -> String? {
    override fun invoke(): String? {
        return store.userAccessToken.get()?.let { "Bearer $it" }
    }
}
