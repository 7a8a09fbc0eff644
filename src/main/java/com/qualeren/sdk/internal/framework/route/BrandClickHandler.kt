/*
 * Handles a brand tap. It records analytics, posts a click event, then opens the brand's search
 * URL filled with the matching keywords or, failing that, the brand's own link.
 */
package com.qualeren.sdk.internal.framework.route

import com.qualeren.sdk.Brand
import com.qualeren.sdk.analytics.AnalyticEvent
import com.qualeren.sdk.internal.SingleEventLiveData
import com.qualeren.sdk.internal.framework.analytics.Analytics
import com.qualeren.sdk.internal.toLowerLocale

internal class BrandClickHandler(
  private val navigation: Navigation,
  val analytics: Analytics
) {

  val brandClicks = SingleEventLiveData<AnalyticEvent.BrandClickEvent>()

  fun onBrandClick(brand: Brand, position: Int, words: Collection<String>?) {
    analytics.onClick("brand", brand.id)
    brandClicks.post(AnalyticEvent.BrandClickEvent(brand, position))

    val searchUrl = brand.searchUrl
    val keywords = brand.keywords

    var url: String? = null
    if (!searchUrl.isNullOrEmpty() &&
        searchUrl.contains("%keywords%") &&
        !words.isNullOrEmpty() &&
        !keywords.isNullOrEmpty()) {

      // Each word is checked after toLowerCase-style conversion, but its original spelling is
      // kept, and only exact duplicates collapse in the set.
      val matchingWords = words.filter { word -> keywords.contains(word.toLowerLocale()) }.toSet()

      if (matchingWords.isNotEmpty()) {
        // %2B is an encoded plus, so the words [red, shoes] become "red%2Bshoes" in place of every
        // %keywords%.
        val joinedKeywords = matchingWords.joinToString("%2B")
        url = searchUrl.replace("%keywords%", joinedKeywords)
      }
    }

    when (url) {
      null -> brand.link.url?.let { navigation.openUrl(it) }
      else -> navigation.openUrl(url)
    }
  }
}
