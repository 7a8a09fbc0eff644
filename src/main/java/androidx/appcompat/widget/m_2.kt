package androidx.appcompat.widget

import com.qualeren.sdk.Brand
import com.qualeren.sdk.internal.MochaSdkInternal

/**
 * Keyword brand lookup of the search (BrandSearcher2), also used as a plain holder of two
 * dependencies [t] and [u] (VibeSearchSource). [id] selects nothing; it is kept as given.
 */
internal class m_2(val t: Any?, val u: Any?) {

  constructor(id: Int) : this(id, null)

  /**
   * Brands whose keywords match [keyword], minus the uids in [exclude], at most [limit]; null when
   * none match, so callers can fall back to another search.
   */
  fun i(keyword: String, categories: Set<String>?, limit: Int, exclude: Set<String>): List<Brand>? {
    val framework = MochaSdkInternal.framework!!
    val linkFactory = framework.createLinkService()
    val entities = framework.database.getDatabase().brandKeywordDao()
      .searchBrands(keyword, categories ?: emptySet(), limit, exclude)
    val brands = entities.orEmpty().filterNotNull().map { it.toBrand(linkFactory) }
    return brands.ifEmpty { null }
  }
}
