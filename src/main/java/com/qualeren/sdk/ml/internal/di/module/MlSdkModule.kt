/*
 * Creates the SDK's services from an Android context and an interceptor list, each wrapped in
 * Kotlin's lazy so it is built on first read and at most once per module. Reading cache pulls
 * apiService, which reads networkClient, so the user-agent client, network config and download
 * service are built in that order. Preferences sit in an encrypted store whose master key is a
 * 256-bit AES-GCM keystore key.
 */
package com.qualeren.sdk.ml.internal.di.module

import android.content.Context
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import androidx.security.crypto.MasterKey
import l1.a_2 as EncryptedSharedPreferences
import l1.a_2.b_2 as PrefKeyEncryptionScheme
import l1.a_2.c_2 as PrefValueEncryptionScheme
import com.qualeren.sdk.ml.internal.framework.cache.ModelFileDownloader
import com.qualeren.sdk.ml.internal.framework.network.DownloadService
import com.qualeren.sdk.ml.internal.framework.network.NetworkConfig
import com.qualeren.sdk.ml.internal.framework.network.NetworkUserAgent
import com.qualeren.sdk.ml.internal.framework.network.UserAgentInterceptor
import com.qualeren.sdk.ml.internal.framework.preferences.ModelVersionPreferences
import ie.f0_2
import uj.s_2
import uj.v_2
import xk.z

class MlSdkModule(context: Context, interceptors: List<s_2>) {

    val networkClient: Lazy<NetworkUserAgent> = lazy {
        NetworkUserAgent(context)
    }

    @JvmField val preferences: Lazy<ModelVersionPreferences> = lazy {
        // The fixed default alias means every module instance asks for the same keystore entry.
        val keySpec = KeyGenParameterSpec.Builder(
            MasterKey.DEFAULT_MASTER_KEY_ALIAS,
            KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT,
        ).setBlockModes(KeyProperties.BLOCK_MODE_GCM)
            .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
            .setKeySize(256)
            .build()

        val masterKeyAlias = l1.b_2.a_2(context)
            .b(keySpec)
            .a()

        // Keys and values use different schemes, deterministic AES-SIV for keys and AES-GCM for
        // values.
        val sharedPreferences = EncryptedSharedPreferences.a(
            context,
            "mocha_ml_preferences",
            masterKeyAlias,
            PrefKeyEncryptionScheme.AES256_SIV,
            PrefValueEncryptionScheme.AES256_GCM,
        )

        ModelVersionPreferences(sharedPreferences)
    }

    val apiService: Lazy<DownloadService> = lazy {
        val config = NetworkConfig(
            networkClient.value,
            interceptors,
        )

        // The base URL is set on the config before the builder reads it below.
        config.serverBaseUrl = "https://api.service.example/"

        val retrofitBuilder = z.b_2()
        retrofitBuilder.a(config.serverBaseUrl)
        retrofitBuilder.b = v_2(
            v_2.a_2().apply {
                b()
                c()

                // Added before the custom interceptors, keeping that registration order.
                a(UserAgentInterceptor(config))

                config.customInterceptors.forEach {
                    a(it)
                }
            }
        )
        val retrofit = retrofitBuilder.b()

        retrofit.b(DownloadService::class.java)
    }

    @JvmField val cache: Lazy<ModelFileDownloader> = lazy {
        ModelFileDownloader(apiService.value)
    }

    @JvmField val jsonConverter: Lazy<f0_2> = lazy {
        val builder = f0_2.a_2()
        f0_2(builder)
    }

}
