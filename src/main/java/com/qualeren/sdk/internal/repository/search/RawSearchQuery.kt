/*
 * Carries the query text, word sets and channel, plus flags choosing which searchers run and an
 * optional category filter, where null means unfiltered lookups.
 */
package com.qualeren.sdk.internal.repository.search

import com.qualeren.sdk.SearchChannel
import com.qualeren.sdk.Vibe

internal data class RawSearchQuery(
  val text: String,
  val allWords: Set<String>,
  val terms: Set<String>,
  val searchChannel: SearchChannel,
  val searchBrands: Boolean = false,
  val searchProducts: Boolean = false,
  val searchSuggestions: Boolean = false,
  val searchVibe: Vibe.Type? = null,
  val searchCategories: Set<String>? = null,
)
