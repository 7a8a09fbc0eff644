/*
 * Public entry point for banner lookups, delegating to a BannerRepository taken from the SDK's
 * dependency graph when constructed; both lookups refuse to run on the main thread.
 */
package com.qualeren.sdk

import androidx.annotation.Keep
import com.qualeren.sdk.internal.MochaSdkInternal
import com.qualeren.sdk.internal.assertNotMainThread
import com.qualeren.sdk.internal.di.component.AppComponent
import com.qualeren.sdk.internal.repository.banners.BannerRepository

@Keep
class MochaSdkBanners internal constructor() {
    internal lateinit var bannersRepository: BannerRepository

    init {
        // The cast throws ClassCastException unless MochaSdkInternal.repository is an
        // AppComponent, so that graph must exist first.
        val repositoryComponent = MochaSdkInternal.repository as AppComponent

        bannersRepository = repositoryComponent.bannersRepository.get()
    }

    fun getAllBanners(): List<Banner> {
        assertNotMainThread()
        return bannersRepository.getAllCurentBanners()
    }

    fun getBanner(uid: String): Banner? {
        assertNotMainThread()
        return bannersRepository.getBannerForAdUnit(uid)
    }

    companion object
}
