/*
 * Exposes a database and two MapModels, hiLoMapModel and hiGoMapModel, as read-only properties.
 */
package com.qualeren.sdk.ml.internal.brands

import com.qualeren.sdk.ml.MlSdkDatabase
import com.qualeren.sdk.ml.internal.mapmodel.MapModel

class BrandRepository(val database: MlSdkDatabase, val hiLoMapModel: MapModel, val hiGoMapModel: MapModel) {
}
