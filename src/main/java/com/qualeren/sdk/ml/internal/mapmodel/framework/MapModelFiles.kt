/*
 * Holds the categorisation map file that MapModel loads once it exists.
 */
package com.qualeren.sdk.ml.internal.mapmodel.framework

import java.io.File

internal data class MapModelFiles(
    val categorisationMapFile: File
)
