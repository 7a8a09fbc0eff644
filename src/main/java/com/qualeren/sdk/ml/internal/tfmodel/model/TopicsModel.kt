/*
 * Reads a JSON file of names paired with integers into topicIds, keeping the order of the file. A
 * failure is wrapped in MochaMlSdkException, logged and tracked rather than thrown, which leaves
 * topicIds unassigned.
 */
package com.qualeren.sdk.ml.internal.tfmodel.model

import com.qualeren.sdk.ml.MochaMlSdkException
import di.MlDi
import i7.d0_2
import java.io.File
import logging.Logger

class TopicsModel {

  lateinit var topicIds: Map<String, Int>

  constructor(
    topicsFile: File,
  ) {
    try {
      topicIds = d0_2.g(topicsFile) { reader ->
        val topics = LinkedHashMap<String, Int>()
        reader.c()
        while (reader.j()) {
          val name = reader.D()
          val value = reader.x()
          // A repeated name replaces the earlier value but keeps the first occurrence's position
          // in the LinkedHashMap order.
          topics[name] = value
        }
        topics
      }
    } catch (e: Throwable) {
      val message = "${"Failed to process: "}${topicsFile.name}"
      val error = MochaMlSdkException(message, e)
      Logger.logError(error)
      MlDi.trackError(error)
    }
  }
}
