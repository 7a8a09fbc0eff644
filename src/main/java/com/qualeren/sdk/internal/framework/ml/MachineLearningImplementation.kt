/*
 * Starts the ML brand finder in the background once a first sync status arrives. Brand lookups are
 * answered only after that start has completed.
 */
package com.qualeren.sdk.internal.framework.ml

import android.content.Context
import androidx.lifecycle.a0_2
import androidx.lifecycle.asFlow
import com.qualeren.sdk.SyncStatus
import com.qualeren.sdk.internal.BackgroundTask
import com.qualeren.sdk.internal.framework.database.DatabaseHolder
import com.qualeren.sdk.ml.MochaMlSdk
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first

internal class MachineLearningImplementation(
  proxy: DatabaseHolder,
  private val syncStatusLiveData: a0_2<SyncStatus>
) : MachineLearning {
  internal val syncProxy = proxy.asMlDataRepository()
  /**
   * SdkInitCoroutine sets this after MochaMlSdk.initialize returns; until then identifyBrands
   * returns null.
   */
  internal var initialized = false
  internal val errorHandler = ErrorTrackingHandler

  override fun initialize(context: Context) {
    BackgroundTask.runAsync({
      // Initializes the ML SDK as soon as the first sync status arrives
      syncStatusLiveData.asFlow().distinctUntilChanged().first(SdkInitCoroutine(context, this))
    }, null)
  }

  /**
   * Null here means the SDK is not initialized yet, which is distinct from any list the brand
   * finder returns.
   */
  override fun identifyBrands(text: String): List<String>? {
    return if (initialized) {
      MochaMlSdk.EnglishBrandFinder.identifyBrand(text)
    } else {
      null
    }
  }
}
