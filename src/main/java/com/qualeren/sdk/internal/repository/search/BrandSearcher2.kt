/*
 * Produces brand results through lookups that stop at the first non-null answer: cache.i on the
 * query text, then ML-identified ids resolved through the brand DAO for English locales, then a
 * weighted full-text or plain name search chosen by the channel's settings. The surviving list may
 * be topped up with default brands up to the primary limit, skipping ids already held.
 */
package com.qualeren.sdk.internal.repository.search

import androidx.appcompat.widget.m_2
import com.qualeren.sdk.Brand
import com.qualeren.sdk.SearchResult
import com.qualeren.sdk.internal.Defaults as ConfigDefaults
import com.qualeren.sdk.internal.MochaSdkInternal
import com.qualeren.sdk.internal.buildMatchQuery
import com.qualeren.sdk.internal.framework.data.ClientConfig
import com.qualeren.sdk.internal.framework.data.ClientConfigRepository
import com.qualeren.sdk.internal.framework.data.LocaleTracker
import com.qualeren.sdk.internal.framework.di.FrameworkComponent
import com.qualeren.sdk.internal.framework.ml.MachineLearning
import com.qualeren.sdk.internal.framework.database.sql.FtsQueryTable

internal class BrandSearcher2 : Searcher {

  private val cache = m_2(5)

  private val matchSearcher = BrandSearcher()

  private val dataSource: ClientConfigRepository

  private val configStore: LocaleTracker

  private val searchContext: SearchContext

  private val mlClassifier: MachineLearning

  /**
   * Requires MochaSdkInternal.framework to be a FrameworkComponent; the cast throws otherwise, so
   * construction must come after the framework is set up.
   */
  init {
    val database = MochaSdkInternal.framework as FrameworkComponent
    dataSource = database.getConfiguration()
    configStore = database.localeTrackerProvider.get()
    searchContext = SearchContext(database.database, database.createLinkService())
    mlClassifier = database.machineLearningProvider.get()
  }

  override fun search(query: RawSearchQuery): List<SearchResult>? {
    if (!query.searchBrands) return null
    // The length check counts joinToString's ", " separator, so terms {"ab","c"} join to "ab, c"
    // (5 chars) and pass the default minimum of 4 used when the channel has no setting.
    if (query.terms.isEmpty() ||
      query.terms.joinToString().length < (settings().resolve(query.searchChannel) { it.minBrandsSearchLength } ?: 4)
    ) return null

    val isEnglish = configStore.locale.startsWith("en")
    val limit = settings().getPrimaryLimit(query.searchChannel)

    // 1. Keyword lookup
    var results: List<Brand>? = cache.i(query.text, query.searchCategories, limit, emptySet())

    if (results == null) {
      // 2. ML classification
      val mlIds = mlClassifier.identifyBrands(query.text)
      if (mlIds != null && isEnglish) {
        // Ids are capped at limit before lookup and unknown root domains are dropped, so an empty
        // or wholly unmatched id list leaves a non-null empty list that skips step 3 and relies on
        // supplementation.
        results = mlIds.take(limit).mapNotNull { uid ->
          searchContext.proxy.getDatabase().brandDao().findByRootDomain(uid)?.toBrand(searchContext.linkFactory)
        }
      }
      // 3. Database search
      if (results == null) {
        // When isEnabled is off, a plain name match through the brand DAO replaces ranked FTS,
        // filtered by categories only when some are given.
        results = if (settings().isEnabled(query.searchChannel)) {
          // Weighted full-text search
          val channel = query.searchChannel
          val weights = settings().resolve(channel) { it.brand }
            ?: ConfigDefaults.brandScore
          val queries = mutableMapOf(
            "title" to weights.title,
            "description" to weights.description,
            "root_domain" to weights.rootDomain,
            "search_terms" to weights.searchTerms,
            "hashtags" to weights.hashtags,
            "keywords" to weights.keywords,
          )
          val columns = arrayOf(
            "uid", "short_name", "link", "offer_label", "site", "thumbnail", "icons", "search_url", "mocha_rank"
          )
          val match = FtsQueryTable(
            "brands",
            "brands_fts",
            "brands_categories",
            queries,
            columns,
            settings().getRankPenalty(channel).brands.weight,
            settings().getRankPenalty(channel).brands.skew
          )
          val thresholds = settings().resolve(channel) { it.minThresholds }
            ?: ConfigDefaults.minThresholds
          matchSearcher.search(
            match,
            query.terms,
            query.searchCategories,
            limit,
            thresholds.brand
          )
        } else {
          val categories = query.searchCategories
          val dao = searchContext.proxy.getDatabase().brandDao()
          val entities = if (categories == null) {
            dao.searchByName(buildMatchQuery(query.text, true), limit)
          } else {
            dao.searchByNameAndCategories(buildMatchQuery(query.text, true), categories, limit)
          }
          entities.map { it.toBrand(searchContext.linkFactory) }
        }
      }
    }

    // Default results supplementation
    if (results!!.size < settings().getPrimaryLimit(query.searchChannel)) {
      val defaultsConfig = settings().resolve(query.searchChannel) { it.brandsDefaultConfig }
        ?: ConfigDefaults.brandDefaultResults
      // Each state has its own flag; e.g. with a primary limit of 10 and 3 results,
      // supplementResults set asks for 7 defaults excluding those 3 ids.
      if ((results.isEmpty() && defaultsConfig.supplementNoResults) ||
        (results.isNotEmpty() && defaultsConfig.supplementResults)
      ) {
        results = results.toMutableList()
        val defaultQueryAndResultLimit = settings().getPrimaryLimit(query.searchChannel) - results.size
        (results as MutableList<Brand>).addAll(getDefaultBrands(query, limit = defaultQueryAndResultLimit, excludeResults = results))
      }
    }

    return results
  }

  /**
   * Hands the held ids, the "_default_brand" text, the categories and the remaining count to
   * cache.i; a null from it becomes an empty list and adds nothing.
   */
  private fun getDefaultBrands(query: RawSearchQuery, limit: Int, excludeResults: List<Brand>): List<Brand> {
    val excludeUids = excludeResults.map(Brand::id).toSet()
    val categories = query.searchCategories

    return cache.i("_default_brand", categories, limit, excludeUids)
      ?: emptyList()
  }

  /**
   * Config is fetched anew on each call, so one search may read it several times.
   */
  private fun settings(): ClientConfig = dataSource.getConfig()
}
