package com.qualeren.sdk.internal.repository.keyboardthemes

import com.qualeren.sdk.internal.MochaSdkInternal
import com.qualeren.sdk.internal.framework.api.response.ApiKeyboardTheme
import com.qualeren.sdk.internal.framework.di.FrameworkComponent

class KeyboardThemesRepository {

    /**
     * Throws ClassCastException at construction unless the framework is a FrameworkComponent.
     */
    private val database = (MochaSdkInternal.framework as FrameworkComponent).database
    private val moshi = (MochaSdkInternal.framework as FrameworkComponent).dispatcher

    /**
     * Built on first use, not at construction.
     */
    private val themeAdapter by lazy { moshi.adapter(ApiKeyboardTheme::class.java) }
}
