/*
 * Assembles, on first access, a User-Agent string from the host app's package name and version,
 * the Android SDK level, device brand and model, the default locale tag and a fixed input method
 * package name.
 */
package com.qualeren.sdk.internal.framework.api

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import com.qualeren.sdk.internal.defaultLocale

/**
 * Builds the User-Agent value, e.g.
 * `com.example.app/1.0 (Android; 25; Google; Pixel XL; en-GB) com.qualeren.keyboard.inputmethod.latin`
 */
class UserAgentProvider(context: Context) {

  /**
   * Lazy, so the locale and package data are read once at first use; later locale changes are not
   * reflected.
   */
  val userAgent = lazy {
    val packageManager = context.packageManager
    val appInfo = packageManager.getPackageInfo(
      context.packageName,
      PackageManager.GET_META_DATA
    )
    val packageName = context.packageName
    val versionName = appInfo.versionName
    val androidVersionCode = Build.VERSION.SDK_INT
    val androidManufacturer = Build.BRAND
    val androidModel = Build.MODEL
    val locale = defaultLocale().toLanguageTag()
    val inputMethodPackageName = "com.qualeren.keyboard.inputmethod.latin"
    buildString {
      append("$packageName/$versionName ")
      append("(Android; $androidVersionCode; $androidManufacturer; $androidModel; $locale) ")
      append(inputMethodPackageName)
    }
  }
}
