/*
 * StreamProcessor built from a BrandInference store and BrandRepository index; neither is stored.
 */
package com.qualeren.sdk.ml.internal.bandit.streams

import com.qualeren.sdk.ml.internal.brands.BrandInference
import com.qualeren.sdk.ml.internal.brands.BrandRepository

class BrandInferenceStreamProcessor(store: BrandInference, index: BrandRepository):
    StreamProcessor {
}
