/*
 * Holds the transition matrix, state configuration and keywords files together.
 */
package com.qualeren.sdk.ml.internal.viterbi.framework

import java.io.File

data class ViterbiFiles(
    val transitionMatrixFile: File,
    val stateConfigurationFile: File,
    val keywordsFile: File
)
