package com.qualeren.sdk.internal.repository.banners

import com.qualeren.sdk.internal.MochaSdkInternal
import com.qualeren.sdk.internal.framework.di.FrameworkComponent

class BannerRepository {

    /**
     * Throws ClassCastException at construction unless the framework is a FrameworkComponent.
     */
    private val database =
        (MochaSdkInternal.framework as FrameworkComponent).database

    private val moshi = 
        (MochaSdkInternal.framework as FrameworkComponent).dispatcher
}
