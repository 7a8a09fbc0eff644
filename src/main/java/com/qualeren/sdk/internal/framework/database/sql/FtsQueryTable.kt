package com.qualeren.sdk.internal.framework.database.sql

/**
 * Describes one full text search for FtsSearcher: the content [table], its [fts] table and the
 * [joinedTable] of categories, all joined on [bridge]; [ftsColumns] are the searched columns with
 * their weights, [extraColumns] the other columns read, [firstRank]/[secondRank] the mocha_rank
 * penalty (both or neither), [keywords] the columns matched term by term (null: the whole table).
 */
internal class FtsQueryTable(
    objectTable: String,
    relatedTable: String,
    categoryTable: String,
    searchCriteria: Map<String, Double>,
    fetchedColumns: Array<String>,
    sortOrder: Number?,
    mochaRankWeight: Number?,
    wordMatchesHint: List<String>? = null,
) {
    val table = objectTable
    val fts = relatedTable
    val joinedTable = categoryTable
    val bridge = "rowid"
    val ftsColumns = searchCriteria
    val extraColumns = fetchedColumns
    val firstRank = sortOrder
    val secondRank = mochaRankWeight
    val keywords = wordMatchesHint

    operator fun component1() = table
    operator fun component2() = fts
    operator fun component3() = joinedTable
    operator fun component4() = bridge
    operator fun component5() = ftsColumns
    operator fun component6() = extraColumns
    operator fun component7() = firstRank
    operator fun component8() = secondRank
    operator fun component9() = keywords
}
