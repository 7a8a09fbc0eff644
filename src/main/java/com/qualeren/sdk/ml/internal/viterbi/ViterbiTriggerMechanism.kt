/*
 * Declares a class built from a ViterbiUpdateCache, a TfModel, a MapModel and a ContextBandit;
 * none is kept as a property, since none is marked val.
 */
package com.qualeren.sdk.ml.internal.viterbi

import com.qualeren.sdk.ml.internal.bandit.ContextBandit
import com.qualeren.sdk.ml.internal.mapmodel.MapModel
import com.qualeren.sdk.ml.internal.tfmodel.TfModel

class ViterbiTriggerMechanism(
  decoder: ViterbiUpdateCache,
  buyingSentimentModel: TfModel,
  hiloMapModel: MapModel,
  bandit: ContextBandit
)
