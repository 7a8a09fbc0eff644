/*
 * Keeps a model file and a thread count, and builds an org.tensorflow.lite.d_2 from the file in
 * the constructor. If building fails, the error is wrapped, logged and tracked, and interpreter
 * stays unassigned, so a later read of it throws.
 */
package com.qualeren.sdk.ml.internal.tfmodel.model

import com.qualeren.sdk.ml.MochaMlSdkException
import di.MlDi
import java.io.File
import logging.Logger

class TensorFlowModel {

  val file: File
  val threads: Int
  lateinit var interpreter: org.tensorflow.lite.d_2

  constructor(tensorFlowFile: File, threads: Int) {
    file = tensorFlowFile
    this.threads = threads
    try {
      interpreter = org.tensorflow.lite.d_2(tensorFlowFile)
    } catch (e: Throwable) {
      val message = "${"Failed to process: "}${file.name}"
      val error = MochaMlSdkException(message, e)
      Logger.logError(error)
      MlDi.trackError(error)
    }
  }
}
