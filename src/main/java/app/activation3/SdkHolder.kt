/*
 * Holds one SdkModule, created lazily on first access to sdkComponent and reused after that.
 */
package app.activation3

import com.qualeren.sdk.di.SdkModule

internal object SdkHolder {
    val sdkComponent by lazy {
        SdkModule()
    }
}
