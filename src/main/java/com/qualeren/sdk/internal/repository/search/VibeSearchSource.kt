/*
 * Finds vibes of the requested type for a raw search query. It returns null when no vibe type is
 * requested, when there are no terms, or when the joined terms are shorter than the channel's
 * minimum. If config.isEnabled is set for the channel, it runs the full text search helper over
 * the vibes tables; otherwise it falls back to a LIKE query through the vibe DAO. The same
 * VibeSearcher runs the full text search and also converts the DAO's rows in the fallback.
 */
package com.qualeren.sdk.internal.repository.search

import androidx.appcompat.widget.m_2
import com.qualeren.sdk.Vibe
import com.qualeren.sdk.internal.MochaSdkInternal
import com.qualeren.sdk.internal.framework.data.ClientConfig
import com.qualeren.sdk.internal.framework.data.ClientConfigRepository
import com.qualeren.sdk.internal.framework.api.response.ApiClientConfig.SearchConfig
import com.qualeren.sdk.internal.framework.database.DatabaseHolder
import com.qualeren.sdk.internal.framework.database.sql.FtsQueryTable
import com.qualeren.sdk.internal.toLikePattern

internal class VibeSearchSource: Searcher {
    private val ftsHelper = VibeSearcher()
    private val dataSource: ClientConfigRepository
    private val searchAdapter: m_2
    /**
     * This is a getter, so each search reads the config anew instead of using a snapshot taken at
     * construction.
     */
    private val config: ClientConfig get() = dataSource.getConfig()

    init {
        val frameworkComponent = MochaSdkInternal.framework!!
        dataSource = frameworkComponent.getConfiguration()
        searchAdapter = m_2(frameworkComponent.database, null)
    }

    override fun search(query: RawSearchQuery): List<Vibe>? {
        if (query.searchVibe == null || query.terms.isEmpty()) {
            return null
        }

        // The length counts joinToString's ", " separators. Terms {"ab"} give 2, which is below
        // the default minimum of 3, so the result is null. Terms {"a", "b"} give "a, b", of length
        // 4, which passes.
        val length = query.terms.joinToString().length
        val minQueryLength =
            config.resolve(query.searchChannel, SearchConfig::minVibesSearchLength) ?: 3
        if (length < minQueryLength) {
            return null
        }

        if (config.isEnabled(query.searchChannel)) {
            // Name and keywords are weighted equally, and only sticker searches ask for keyword
            // word matches. The helper's results are then narrowed to the requested type, and this
            // branch returns a list even when it is empty.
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
                        sortOrder = config.getRankPenalty(query.searchChannel).vibes.weight,
                        mochaRankWeight = config.getRankPenalty(query.searchChannel).vibes.skew,
                        wordMatchesHint = if (query.searchVibe == Vibe.Type.STICKER) listOf("keywords") else null,
                    ),
                    query.terms,
                    query.searchCategories,
                    config.getTimeout(query.searchChannel),
                    null,
                )
                .filter { it.type == query.searchVibe }
        } else {
            // Plain database search when full text search is disabled for the channel.
            val timeout = config.getTimeout(query.searchChannel)
            val vibeDao = (searchAdapter.t as DatabaseHolder).database.vibeDao()
            // query.searchVibe is non-null here because of the first check, so this is the enum name,
            // never "null".
            val types = listOf(query.searchVibe.toString())
            val brands = query.searchCategories
            val entities = if (brands == null) {
                // Matching uses a LIKE pattern built from the whole original text, not from the
                // filtered terms.
                vibeDao.searchVibes(query.text.toLikePattern(true), types, timeout)
            } else {
                // VibeDaoImpl takes the types, then the categories that a vibe must be in.
                vibeDao.searchVibesExcluding(query.text.toLikePattern(true), types, brands, timeout)
            }
            // takeIf turns an empty list into null, which SearchEngine's flatMap treats the same
            // as an empty list.
            return entities
                .map {
                    ftsHelper.toVibe(it)
                }.takeIf {
                    it.isNotEmpty()
                }
        }
    }
}
