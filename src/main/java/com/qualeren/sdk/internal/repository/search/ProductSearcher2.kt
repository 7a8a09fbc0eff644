/*
 * Produces product results for a raw query: a keyword lookup on the query text comes first, and
 * only when it returns null does the search move to a weighted full-text search or a plain keyword
 * match, picked by the channel's isEnabled setting. The result may then be topped up with default
 * products found through the same keyword searcher under the "_default_product" keyword, excluding
 * ids already held. Config is re-read through settings() on each use, and dependencies come from
 * the framework component at construction.
 */
package com.qualeren.sdk.internal.repository.search

import com.qualeren.sdk.Product
import com.qualeren.sdk.SearchResult
import com.qualeren.sdk.internal.Defaults as ConfigDefaults
import com.qualeren.sdk.internal.MochaSdkInternal
import com.qualeren.sdk.internal.buildMatchQuery
import com.qualeren.sdk.internal.framework.data.ClientConfig
import com.qualeren.sdk.internal.framework.data.ClientConfigRepository
import com.qualeren.sdk.internal.framework.database.sql.FtsQueryTable
import com.qualeren.sdk.internal.framework.di.FrameworkComponent

internal class ProductSearcher2 : Searcher {

  private val keywordSearcher = KeywordProductSearcher()

  private val matchSearcher = ProductSearcher()

  private val dataSource: ClientConfigRepository

  private val nlpDataSource: SearchDependencies

  init {
    val database = MochaSdkInternal.framework as FrameworkComponent
    dataSource = database.getConfiguration()
    nlpDataSource = database.searchDependenciesProvider.get()
  }

  override fun search(query: RawSearchQuery): List<SearchResult>? {
    if (!query.searchProducts) return null
    if (query.terms.isEmpty() ||
      query.terms.joinToString().length < (settings().resolve(query.searchChannel) { it.minProductsSearchLength } ?: 4)
    ) return null

    // The keyword pass is capped at the primary limit while later steps and supplementation use
    // the secondary limit; with primary 5 and secondary 20, a keyword hit of 5 products can still
    // be topped up by 15 defaults.
    var results: List<Product>? = keywordSearcher.search(
      keyword = query.text,
      categories = query.searchCategories,
      numResults = settings().getPrimaryLimit(query.searchChannel),
      exclude = emptySet()
    )

    if (results == null) {
      if (settings().isEnabled(query.searchChannel)) {
        // Weighted full-text search
        val channel = query.searchChannel
        val weights = settings().resolve(channel) { it.product }
          ?: ConfigDefaults.productScore
        // short_name and sector carry a fixed weight of 1.0; only name, root_domain and keywords
        // come from the channel's product weights or the defaults.
        val queries = mutableMapOf(
          "name" to weights.name,
          "short_name" to 1.0,
          "sector" to 1.0,
          "root_domain" to weights.rootDomain,
          "keywords" to weights.keywords,
        )
        val columns = arrayOf("uid", "price", "link", "offer_label", "site", "thumbnail", "logo")
        val match = FtsQueryTable(
          "products",
          "products_fts",
          "products_categories",
          queries,
          columns,
          settings().getRankPenalty(channel).products.weight,
          settings().getRankPenalty(channel).products.skew
        )
        val numResults = settings().getSecondaryLimit(query.searchChannel)
        val thresholds = settings().resolve(channel) { it.minThresholds }
          ?: ConfigDefaults.minThresholds
        results = matchSearcher.search(
          match,
          query.terms,
          query.searchCategories,
          numResults,
          thresholds.product
        )
      } else {
        val categories = query.searchCategories
        val limit = settings().getSecondaryLimit(query.searchChannel)
        // This path takes its database and link factory from the search dependencies rather than
        // from the keyword searcher's own.
        val dao = nlpDataSource.proxy.getDatabase().productDao()
        val entities = if (categories == null) {
          dao.searchByKeyword(buildMatchQuery(query.text, true), limit, emptySet())
        } else {
          dao.searchByKeywordFiltered(buildMatchQuery(query.text, true), categories, limit, emptySet())
        }
        results = entities.map { it.toProduct(nlpDataSource.linkFactory) }
      }
    }

    // Default results supplementation
    if (results!!.size < settings().getSecondaryLimit(query.searchChannel)) {
      val defaultsConfig = settings().resolve(query.searchChannel) { it.productsDefaultConfig }
        ?: ConfigDefaults.productDefaultResults
      // Topping up needs the flag that matches the current state, supplementNoResults for an empty
      // list and supplementResults otherwise; if it is off the list is returned unchanged.
      if ((results.isEmpty() && defaultsConfig.supplementNoResults) ||
        (results.isNotEmpty() && defaultsConfig.supplementResults)
      ) {
        results = results.toMutableList()
        val defaultQueryAndResultLimit = settings().getSecondaryLimit(query.searchChannel) - results.size
        (results as MutableList<Product>).addAll(getDefaultProducts(query, limit = defaultQueryAndResultLimit, excludeResults = results))
      }
    }

    return results
  }

  /**
   * Collects the held product ids as exclusions; a null from the keyword searcher becomes an empty
   * list, adding nothing.
   */
  private fun getDefaultProducts(query: RawSearchQuery, limit: Int, excludeResults: List<Product>): List<Product> {
    val excludeUids = excludeResults.map(Product::id).toSet()
    val categories = query.searchCategories

    return keywordSearcher.search(
      keyword = "_default_product",
      categories = categories,
      numResults = limit,
      exclude = excludeUids
    ) ?: emptyList()
  }

  private fun settings(): ClientConfig = dataSource.getConfig()
}
