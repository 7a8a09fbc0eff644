/*
 * A predicate handed to Flow.first. It ignores the status, initializes MochaMlSdk, marks its owner
 * initialized and returns true, so collection stops at the first status.
 */
package com.qualeren.sdk.internal.framework.ml

import android.content.Context
import com.qualeren.sdk.SyncStatus
import com.qualeren.sdk.ml.MochaMlSdk

internal class SdkInitCoroutine(
  private val context: Context,
  val machineLearning: MachineLearningImplementation
): suspend (SyncStatus) -> Boolean {

  override suspend operator fun invoke(status: SyncStatus): Boolean {
    MochaMlSdk.initialize(context, machineLearning.syncProxy, machineLearning.errorHandler)
    machineLearning.initialized = true
    return true
  }
}
