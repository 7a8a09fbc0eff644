package com.qualeren.sdk.internal.di.component

/**
 * Type of the repository component held in MochaSdkInternal.repository; MochaSdk assigns an
 * AppComponent there and reads it back as one.
 */
internal interface SdkComponent
