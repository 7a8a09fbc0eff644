/*
 * StreamProcessor built from a TfModel, the hiLoMapModel and a BrandRepository; the constructor
 * keeps none as properties.
 */
package com.qualeren.sdk.ml.internal.bandit.streams

import com.qualeren.sdk.ml.internal.brands.BrandRepository
import com.qualeren.sdk.ml.internal.mapmodel.MapModel
import com.qualeren.sdk.ml.internal.tfmodel.TfModel

class ModelStreamProcessor(
    hiTensorFlowModel: TfModel,
    hiLoMapModel: MapModel,
    brands: BrandRepository,
) :
    StreamProcessor {
}
