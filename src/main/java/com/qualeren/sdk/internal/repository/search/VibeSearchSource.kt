package com.qualeren.sdk.internal.repository.search

import androidx.appcompat.widget.m_2
import com.qualeren.sdk.Vibe
import com.qualeren.sdk.internal.MochaInternal
import com.qualeren.sdk.internal.framework.data.ClientConfig
import com.qualeren.sdk.internal.framework.data.ClientConfigRepository
import com.qualeren.sdk.internal.framework.data.SearchConfig
import com.qualeren.sdk.internal.framework.database.DatabaseHolder
import com.qualeren.sdk.internal.framework.database.sql.FtsQueryTable
import com.qualeren.sdk.internal.toSearchPattern
import resolver.UrlResolver

internal class VibeSearchSource: Searcher {
    private val ftsHelper = VibeSearcher()
    private val dataSource: ClientConfigRepository
    private val searchAdapter: m_2
    private val config: ClientConfig get() = dataSource.config

    init {
        val frameworkComponent = MochaInternal.framework
        dataSource = frameworkComponent.configuration
        searchAdapter = m_2(frameworkComponent.database, frameworkComponent.urlResolver)
    }

    override fun search(query: RawSearchQuery): List<Vibe>? {
        // Null means this source adds nothing; the engine maps null to an empty list.
        if (query.type == null || query.terms.isEmpty()) {
            return null
        }

        // joinToString puts ", " between terms, so separators count: {"hi", "yo"} gives "hi, yo",
        // length 6, which passes a minimum of 3 although each term has only 2 characters.
        val length = query.terms.joinToString().length
        // Falls back to 3 characters when the channel config sets no gifMinQueryLength.
        val minQueryLength =
            config.resolve(query.searchChannel, SearchConfig::gifMinQueryLength) ?: 3
        if (length < minQueryLength) {
            return null
        }

        if (config.isEnabled(query.searchChannel)) {
            // Results are filtered to the requested type afterwards, so this branch can return an
            // empty list, while the other branch returns null when nothing matches.
            return ftsHelper
                .search(
                    FtsQueryTable(
                        objectTable = "vibes",
                        relatedTable = "vibes_fts",
                        categoryTable = "vibes_categories",
                        searchCriteria = mapOf("name" to 1.0, "keywords" to 1.0),
                        fetchedColumns = arrayOf(
                            "uid",
                            "type",
                            "created_at",
                            "thumbnail",
                            "featured",
                            "creatives",
                            "mocha_rank"
                        ),
                        sortOrder = config
                            .getSearchChannelConfig(query.searchChannel)
                            .ftsSearchConfig
                            .sortOrder,
                        mochaRankWeight = config
                            .getSearchChannelConfig(query.searchChannel)
                            .ftsSearchConfig
                            .mochaRankWeight,
                        wordMatchesHint = if (query.type == Vibe.Type.STICKER) listOf("keywords") else null,
                    ),
                    query.terms,
                    query.searchBrands,
                    config.getTimeout(query.searchChannel),
                    null,
                )
                .filter { it.type == query.type }
        } else {
            // Plain database search when full text search is disabled for the channel.
            val timeout = config.getTimeout(query.searchChannel)
            val vibeDao = (searchAdapter.t as DatabaseHolder).database.vibeDao()
            // query.type is non-null here because of the first check, so this is the enum name,
            // never "null".
            val types = listOf(query.type.toString())
            val brands = query.searchBrands
            val entities = if (brands == null) {
                // Matches the raw query text, not the parsed terms, so stopwords still take part
                // in this search.
                vibeDao.search(query.text.toSearchPattern(true), types, timeout)
            } else {
                vibeDao.searchInBrands(query.text.toSearchPattern(true), types, brands, timeout)
            }
            // An empty match list becomes null.
            return entities
                .map {
                    it.toVibe(searchAdapter.u as UrlResolver)
                }.takeIf {
                    it.isNotEmpty()
                }
        }
    }
}
