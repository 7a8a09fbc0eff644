/*
 * Contract for starting brand detection and finding brands in text.
 */
package com.qualeren.sdk.internal.framework.ml

import android.content.Context

internal interface MachineLearning {
  fun initialize(context: Context)
  fun identifyBrands(text: String): List<String>?
}
