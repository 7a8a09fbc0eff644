/*
 * Keeps one process-wide SdkModule, built on the first read of module.value.
 */
package com.qualeren.sdk.di

internal object SdkModuleHolder {

  val module: Lazy<SdkModule> =
      lazy { SdkModule() }
}
