/*
 * Looks up products for a keyword through the product DAO and maps each entity to a Product with
 * tracked links, serving both the first pass over query text and default-product lookups with
 * exclusions.
 */
package com.qualeren.sdk.internal.repository.search

import com.qualeren.sdk.Product
import com.qualeren.sdk.internal.MochaSdkInternal
import com.qualeren.sdk.internal.framework.database.DatabaseHolder
import com.qualeren.sdk.internal.framework.di.FrameworkComponent
import com.qualeren.sdk.internal.framework.links.TrackedLinkFactory

internal class KeywordProductSearcher {
  lateinit var proxy: DatabaseHolder

  lateinit var linkFactory: TrackedLinkFactory

  init {
    val database = MochaSdkInternal.framework as FrameworkComponent
    this.proxy = database.database
    this.linkFactory = database.createLinkService()
  }

  fun search(keyword: String, categories: Set<String>?, numResults: Int, exclude: Set<String>): List<Product>? {
    val filteredQuery = keyword.trim()
    val entities = if (categories == null) {
      proxy.getDatabase().productDao().searchByKeyword(filteredQuery, numResults, exclude)
    } else {
      proxy.getDatabase().productDao().searchByKeywordFiltered(
        filteredQuery, categories, numResults, exclude
      )
    }
    val products = entities.map { it.toProduct(linkFactory) }
    // Empty becomes null so callers can tell that nothing was found and fall through to their next
    // step.
    return if (products.isNotEmpty()) products else null
  }
}
