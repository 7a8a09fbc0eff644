/*
 * Turns a search suggestion into a URL from a template and, on a click, posts an analytics event
 * before navigating.
 */
package com.qualeren.sdk.internal.framework.route

import com.qualeren.sdk.analytics.AnalyticEvent
import com.qualeren.sdk.internal.SingleEventLiveData
import com.qualeren.sdk.internal.framework.data.ClientConfigRepository
import java.net.URLEncoder

internal class SuggestionUrlBuilder(
  private val clientConfigLoader: ClientConfigRepository,
  private val navigation: Navigation
) {

  val suggestionSubject = SingleEventLiveData<AnalyticEvent.SuggestionClickEvent>()

  fun buildSuggestionUrl(urlTemplate: String, suggestion: String): String {
    // URLEncoder uses form encoding, so "red shoes" with the template "s?q=%suggestion%" yields
    // "s?q=red+shoes".
    val encodedSuggestion = URLEncoder.encode(suggestion, "UTF-8")
    // Every placeholder occurrence is replaced; a template without one is returned unchanged.
    return urlTemplate.replace("%suggestion%", encodedSuggestion)
  }

  /** Reports the click, then opens the configured search URL for the suggestion, if one is set. */
  fun onSuggestionClick(suggestion: String, position: Int) {
    suggestionSubject.post(AnalyticEvent.SuggestionClickEvent(suggestion, position))
    clientConfigLoader.getConfig().searchUrlFormat?.let { navigation.openUrl(buildSuggestionUrl(it, suggestion)) }
  }
}
