/*
 * Exposes its database; the repository and map model are constructor-only parameters.
 */
package com.qualeren.sdk.ml.internal.brands

import com.qualeren.sdk.ml.MlSdkDatabase
import com.qualeren.sdk.ml.internal.mapmodel.MapModel

class BrandInference(
    val database: MlSdkDatabase,
    brands: BrandRepository, hiLoMapModel: MapModel
)
