/*
 * Groups the three files of one model: categories, topics and the model itself.
 */
package com.qualeren.sdk.ml.internal.tfmodel.framework

import java.io.File

data class TensorFlowFiles(
 val categoriesFile: File,
 val topicsFile: File,
 val tensorFlowFile: File
)
