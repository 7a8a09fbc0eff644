package app.inject

import com.qualeren.sdk.di.SdkModule

/**
 * Lazily created holder for [SdkModule].
 */
internal object ModuleHolder {

    /**
     * Kotlin's default lazy is synchronized, so only one SdkModule is ever built.
     */
    val sdk: Lazy<SdkModule> = lazy { SdkModule() }
}
