/*
 * Bundles the keyboard and click stream processors for callers; the repository, initializer and
 * bandit arrive as constructor parameters but are not stored as properties.
 */
package com.qualeren.sdk.ml.internal.bandit

import com.qualeren.sdk.ml.internal.bandit.streams.StreamProcessor
import com.qualeren.sdk.ml.internal.brands.BrandRepository

class BanditProcessors(
    brands: BrandRepository,
    keyboardStreamProcessor: StreamProcessor,
    clickStreamProcessor: StreamProcessor,
    contextUpdateCache: BanditInitializer,
    contextBandit: ContextBandit
) {
    val keyboardProcessor: StreamProcessor = keyboardStreamProcessor
    val clickProcessor: StreamProcessor = clickStreamProcessor
}
