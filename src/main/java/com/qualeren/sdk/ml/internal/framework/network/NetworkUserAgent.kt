/*
 * Builds a User-Agent string once, at construction, from package info and device properties.
 */
package com.qualeren.sdk.ml.internal.framework.network

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import java.util.Locale

/**
 * Builds the User-Agent value from the app package, its version and the device
 */
class NetworkUserAgent(context: Context) {
    /**
     * Gives a string such as pkg/1.2 (Android; 33; brand; model; en-US) com.qualeren.sdk.ml.
     */
    val userAgent =
        context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_META_DATA)
            .let { packageInfo ->
                val packageName = context.packageName
                val versionName = packageInfo.versionName
                val androidApi = Build.VERSION.SDK_INT
                val brand = Build.BRAND
                val device = Build.MODEL
                // The locale is read only once, so a later locale change is not reflected.
                val locale = Locale.getDefault().toLanguageTag()
                "$packageName/$versionName (Android; $androidApi; $brand; $device; $locale) " +
                    "com.qualeren.sdk.ml"
            }
}
