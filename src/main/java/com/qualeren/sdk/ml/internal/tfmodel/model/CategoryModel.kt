/*
 * Reads a JSON file into a map from each Category's zero-based position in the list to that
 * Category, decoding each entry with an adapter taken from the DI component's provider. All the
 * work happens in the constructor. Any failure is wrapped in MochaMlSdkException, logged and
 * tracked rather than thrown, and in that case categoriesById stays unassigned.
 */
package com.qualeren.sdk.ml.internal.tfmodel.model

import com.qualeren.sdk.ml.MochaMlSdkException
import com.qualeren.sdk.ml.internal.di.component.MlCoreComponent
import com.qualeren.sdk.ml.internal.tfmodel.data.Category
import di.MlDi
import i7.d0_2
import ie.f0_2
import java.io.File
import logging.Logger

/**
 * Loads categories from a JSON list of Category entries, keyed by their position in the list.
 */
class CategoryModel(
  categoriesFile: File,
) {
  lateinit var moshi: f0_2
  lateinit var categoriesById: Map<Int, Category>

  init {
    // If MlDi.component is null, moshi is never assigned, so reading it inside the parse throws
    // and the catch below handles it.
    MlDi.component?.also {
      moshi = f0_2((it as MlCoreComponent).moshiProvider.get())
    }
    try {
      categoriesById = d0_2.g(categoriesFile) { reader ->
        val categoryMap = LinkedHashMap<Int, Category>()
        val adapter = moshi.a(Category::class.java)
        var index = 0
        reader.b()
        while (reader.j()) {
          // A null entry ends the loop and drops every entry after it; if the second of three
          // entries decodes to null, the map holds only key 0.
          val category = adapter.a(reader) ?: break
          // index is incremented after use, so entries A, B, C become 0 to A, 1 to B and 2 to C.
          categoryMap[index++] = category
        }
        categoryMap
      }
    } catch (e: Throwable) {
      val message = "${"Failed to process: "}${categoriesFile.name}"
      val error = MochaMlSdkException(message, e)
      Logger.logError(error)
      MlDi.trackError(error)
    }
  }
}
