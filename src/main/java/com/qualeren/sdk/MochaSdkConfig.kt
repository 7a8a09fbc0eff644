package com.qualeren.sdk

import androidx.annotation.Keep
import variant.TestVariant

/**
 * Configuration of the SDK.
 *
 * @param campaignId The campaign identifier for the SDK.
 * @param sandbox Whether to use sandbox endpoints. Default is true.
 */
@Keep
class MochaSdkConfig(
    val campaignId: String,
    val sandbox: Boolean = true,
    val testVariant: TestVariant
)
