package com.qualeren.sdk.internal.repository.search

import android.database.Cursor
import cl.a_2
import com.qualeren.sdk.MochaSdkException
import com.qualeren.sdk.events.MochaEventsSdk
import com.qualeren.sdk.internal.framework.database.DatabaseHolder
import com.qualeren.sdk.internal.framework.database.sql.CategoryStringMapper
import com.qualeren.sdk.internal.framework.database.sql.FtsQueryTable
import com.qualeren.sdk.internal.framework.database.sql.SqlQueryGenerator
import com.qualeren.sdk.internal.framework.database.sql.TermQuoter

/**
 * An abstract full-text searcher for [Searchables].
 *
 * @param Searchables the SDK representation of your data.
 */
internal abstract class FtsSearcher<Searchables, Columns>(name: String) {
  /**
   * Subclasses must assign both in init before search runs. Otherwise any access throws
   * UninitializedPropertyAccessException.
   */
  lateinit var proxy: DatabaseHolder
  lateinit var sqlQueryGenerator: SqlQueryGenerator

  /**
   * Tries each spellfix suggestion set for terms in turn and returns the first non-empty result.
   * Empty terms return an empty list without touching the database. A null categories, limit or
   * relevanceThreshold drops that clause. Lower bm25 scores mean better matches, so rows sort
   * ascending and the threshold keeps scores below it.
   */
  fun search(
    ftsQueryTable: FtsQueryTable,
    terms: Collection<String>,
    categories: Set<String>?,
    limit: Int?,
    relevanceThreshold: Double?
  ): List<Searchables> {
    a_2.f("Searching: ${terms.joinToString()}")
    // Guard against terms being empty
    if (terms.isEmpty()) {
      return listOf()
    }
    /**
     * Runs the FTS query for one set of spell-fixed terms. Query errors are
     * reported and yield the rows read so far instead of being thrown.
     */
    val searchByTerms: (Collection<String>) -> List<Searchables> = { suggested_terms ->
      a_2.f("SpellFix Searching: ${suggested_terms.joinToString()}")
      val (table, fts, joined_table, bridge, fts_columns, extra_columns, first_rank, second_rank, keywords) = ftsQueryTable
      val use_rank = first_rank != null && second_rank != null
      val match_query = StringBuilder("SELECT DISTINCT ").apply {
        // Repository fields
        val distinctFields = (fts_columns.keys + extra_columns).toList().map { "$table.$it" }.toMutableList()

        // FTS relevance score: FTS4 has no bm25(), so minus the count of matched terms (offsets()
        // lists four numbers per match); the column weights are not applied
        distinctFields.add("(length(offsets($fts)) - length(replace(offsets($fts), ' ', '')) + 1) / -4.0 AS score")

        // Ranking penalty based on mocha_rank
        if (use_rank) {
          // The penalty grows with mocha_rank and levels off toward first_rank. For example,
          // first_rank 10, second_rank 90 and mocha_rank 10 give 100 / 100 = 1. It is added only
          // when both ranks are non-null.
          val rank_penalty_temp = "($first_rank * $table.mocha_rank) / ($second_rank + $table.mocha_rank) AS penalty"
          distinctFields.add(rank_penalty_temp)
        }
        append(distinctFields.joinToString(", "))
      }.append(" FROM ")
          .append(table).append(" JOIN ")
          .append(fts).append(" ON ")
          .append(table).append(".").append(bridge).append(" = ")
          .append(fts).append(".").append(bridge).append(" LEFT JOIN ")
          .append(joined_table).append(" ON ")
          .append(table).append(".").append(bridge).append(" = ")
          .append(joined_table).append(".").append(bridge)

      val column_specific_matches = keywords != null
      val term_string = if (column_specific_matches) {
        // Each keyword column is paired with each term. For example, columns a,b and terms x,y
        // give a:x* OR a:y* OR b:x* OR b:y*, and the trailing * makes each one a prefix match
        // (FTS4 takes a column filter only before a bare term).
        keywords!!
            .flatMap { column_name ->
              suggested_terms.map { term_query ->
                Pair(column_name, "${sqlQueryGenerator.escapeTerm(term_query)}*")
              }
            }
            .joinToString(" OR ") { it.first + ":" + it.second }
      } else {
        suggested_terms.joinToString(" OR ", transform = TermQuoter(sqlQueryGenerator))
      }

      // FTS match
      match_query.append(" WHERE ").append(fts)
          .append(" MATCH '")
          .append(term_string).append("'")

      // Category restrictions
      categories?.let {
        val category_string =
            it.joinToString(prefix = "(", postfix = ")", transform = CategoryStringMapper)
        // The filter is on the left-joined table, so a non-null categories drops rows that have no
        // joined match.
        match_query.append(" AND ").append(joined_table).append(".category IN ").append(category_string)
      }

      // Relevance threshold
      relevanceThreshold?.let { match_query.append(" AND score < ").append(it) }

      match_query.append(" ORDER BY score")
          .append(if (use_rank) " + penalty" else "")

      // Append limit if not null
      limit?.let { match_query.append(" LIMIT ").append(it) }

      val final_sql = match_query.toString()
      val before = System.currentTimeMillis()
      a_2.f("Query: $final_sql")
      val values = mutableListOf<Searchables>()
      try {
        val dbProxy = proxy.database
        // use closes the cursor even when reading a row throws.
        dbProxy.p(final_sql, null).use { innerCursor ->
          a_2.f("Query results: ${innerCursor.count}")
          // moveToFirst is false for an empty result, so getColumns is never called on it.
          if (innerCursor.moveToFirst()) {
            val columns = getColumns(innerCursor)
            do {
              values.add(readRow(innerCursor, columns))
            } while (innerCursor.moveToNext())
          }
        }
      } catch (e: Exception) {
        // Errors are reported rather than thrown, and rows read before the failure are still
        // returned.
        MochaEventsSdk.instance.trackError(MochaSdkException("Exception in FtsSearcher::queryData: ${e.message}", e))
      }
      val after_db_query = limit?.let {
        // SQL LIMIT already applies, and this caps the list to limit entries again.
        if (values.size > it) values.subList(0, it) else values
      } ?: values
      val after = System.currentTimeMillis()
      a_2.f("Query took ${after - before}ms")
      after_db_query.onEach { a_2.f("$it/${getScore(it)}") }
    }
    // Hit the fts table using fuzzy search results
    // Stops as soon as a spellfix suggestion returns results.
    val spellfixSuggestions = SpellfixSuggestionIterator(proxy, ftsQueryTable.table, terms)
    val resultList = mutableListOf<Searchables>()
    // Stops at the first suggestion set that yields rows. If every set is empty, or there are
    // none, an empty list is returned.
    while (resultList.isEmpty() && spellfixSuggestions.hasNext()) {
      val termsSuggestions = spellfixSuggestions.next()
      val results = searchByTerms(termsSuggestions)
      resultList.addAll(results)
    }
    return resultList
  }

  /**
   * Constructs/assembles a Search object from a Cursor object containing the data
   * you want.
   *
   * @param dataCursor the cursor containing the data you need.
   * @param columns the column indices of the data in the cursor.
   * @return the value containing the values from the cursor.
   */
  abstract fun readRow(dataCursor: Cursor, columns: Columns): Searchables

  /**
   * Convenience function for getting columns from the cursor.
   *
   * @param cursor the cursor to read columns from.
   * @return the columns for the cursor so it can be processed.
   */
  abstract fun getColumns(cursor: Cursor): Columns

  /**
   * Getter for the score of a [Searchables].
   *
   * @param searchable the data value you need the score for.
   * @return the score for the [Searchables].
   */
  abstract fun getScore(searchable: Searchables): Double
}
