/*
 * Holds the SDK configuration and hands out repositories; the adverts repository is fetched from
 * MochaSdkInternal.repository when it is first read.
 */
package com.qualeren.sdk.internal

import com.qualeren.sdk.MochaSdkConfig
import com.qualeren.sdk.internal.repository.adverts.AdvertsRepository
import com.qualeren.sdk.internal.repository.location.LocationRepository
import com.qualeren.sdk.internal.repository.monetisation.MonetisationRepository

internal class SdkCore(val config: MochaSdkConfig) {
    /**
     * Because RepositoryHolder is created lazily, MochaSdkInternal.repository only has to be
     * assigned before advertsRepository is first read, not when SdkCore is built.
     */
    private val lazyRepositoryHolder = lazy { RepositoryHolder() }
    val advertsRepository: AdvertsRepository
        get() = lazyRepositoryHolder.value.advertsRepository
    lateinit var monetisationRepository: MonetisationRepository
    lateinit var locationRepository: LocationRepository

    init {
        ag.a_2.a = handlers.HookHandlers.DEFAULT
    }

    private class RepositoryHolder {
        val advertsRepository: AdvertsRepository

        init {
            val sdkComponent = MochaSdkInternal.repository
            advertsRepository = sdkComponent.advertsRepository.get()
        }
    }
}
