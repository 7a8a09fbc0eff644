/*
 * Holds a fixed update strategy, a_2.a_3, and a private insertion-ordered map from String keys to
 * values; the TfModel argument is not kept.
 */
package com.qualeren.sdk.ml.internal.viterbi

import com.qualeren.sdk.ml.internal.tfmodel.TfModel
import rj.a_2
import java.util.LinkedHashMap

class ViterbiUpdateCache(hiTensorFlowModel: TfModel) {
  val updateStrategy: a_2 = a_2.a_3

  private val messageSeriesCache = LinkedHashMap<String, Any>()
}
