/*
 * Sets up the trends model library and, on initialization, checks for its three cached files
 * before it runs the caller's callback. initialize wraps that callback in a block and hands the
 * block to ModelLibrary.initialize. The block looks in the viterbi/<modelName> cache under the
 * app's files directory, builds loaders from the transition matrix, state configuration and
 * keywords files, and only then calls the callback. deinitialize passes its callback unchanged to
 * the superclass.
 */
package com.qualeren.sdk.ml.internal.viterbi

import com.qualeren.sdk.ml.internal.framework.cache.ModelFileCache
import com.qualeren.sdk.ml.internal.viterbi.framework.ViterbiFiles
import com.qualeren.sdk.ml.internal.viterbi.framework.ViterbiFilesCache
import com.qualeren.sdk.ml.internal.viterbi.model.TransitionMatrixLoader
import com.qualeren.sdk.ml.internal.viterbi.model.ViterbiKeywordsLoader
import com.qualeren.sdk.ml.internal.framework.ModelLibrary
import states.StateConfigurationLoader

class ViterbiModel(
  val viterbiFilesLibrary: ViterbiFilesCache,
  viterbiTriggerMechanism: ViterbiTriggerMechanism
) : ModelLibrary(
  modelName = "trends",
  directoryName = "https://assets.example/models/en/trends/",
  fileUrl = "versions-98.txt",
  filesLibrary = viterbiFilesLibrary
) {

  override fun initialize(
    initializeCallback: () -> Boolean
  ): Boolean {
    return super.initialize(
      initializeCallback =
        {
          val cacheDirectory = ModelFileCache(viterbiFilesLibrary.context.filesDir, "viterbi/${modelName}")
          val transitionMatrixFile = cacheDirectory.getFile("transition_matrix.csv")
          val stateConfigurationFile = cacheDirectory.getFile("hmm_states.json")
          val keywordsFile = cacheDirectory.getFile("keywords.json")
          val viterbiFiles = if (transitionMatrixFile.exists() &&
            stateConfigurationFile.exists() &&
            keywordsFile.exists()
          ) {
            ViterbiFiles(
              transitionMatrixFile = transitionMatrixFile,
              stateConfigurationFile = stateConfigurationFile,
              keywordsFile = keywordsFile
            )
          } else {
            null
          }
          viterbiFiles?.run {
            // These names refer to the same File objects whose existence was checked above.
            TransitionMatrixLoader(transitionMatrixFile)
            StateConfigurationLoader(
              stateConfigurationFile = stateConfigurationFile
            )
            ViterbiKeywordsLoader(
              keywordsFile = keywordsFile
            )
            // The loaders are built first, and the Boolean returned by the callback becomes the
            // result of the block.
            initializeCallback()
          } ?: false
        }
    )
  }

  override fun deinitialize(deinitializeCallback: () -> Unit): Boolean {
    return super.deinitialize { deinitializeCallback() }
  }
}
