/*
 * Maps rows from a vibe full-text query into Vibe objects for FtsSearcher.search, decoding the
 * creatives JSON column with Moshi. toVibe applies the same decoding to a plain database row, with
 * a score of 0. The init block must run after the framework component is set up, since readRow and
 * toVibe both need moshi.
 */
package com.qualeren.sdk.internal.repository.search

import android.database.Cursor
import com.qualeren.sdk.Vibe
import com.qualeren.sdk.internal.MochaSdkInternal
import com.qualeren.sdk.internal.framework.di.FrameworkComponent
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class VibeSearcher : FtsSearcher<Vibe, VibeColumns>("k") {

  lateinit var moshi: Moshi

  init {
    val di = MochaSdkInternal.framework as FrameworkComponent
    proxy = di.database
    sqlQueryGenerator = di.sqlQueryGeneratorProvider.get()
    di.signedUrlBuilderProvider.get()
    moshi = di.dispatcher.real
    di.clientConfigRepositoryProvider.get()
  }

  override fun getScore(searchable: Vibe): Double = searchable.score

  /**
   * Reads a vibe from the table.
   */
  override fun readRow(dataCursor: Cursor, columns: VibeColumns): Vibe {
    val uid = dataCursor.getString(columns.uidIndex)

    // The stored type string is converted through Vibe.Type.fromWireName.
    val type = Vibe.Type.fromWireName(dataCursor.getString(columns.typeIndex))

    val createdAt = dataCursor.getLong(columns.createdAtIndex)

    val name = dataCursor.getString(columns.nameIndex)

    val thumbnail = dataCursor.getString(columns.thumbnailIndex)

    // featured is stored as an integer: any non-zero value is true, so 1 gives true and 0 gives
    // false.
    val featured = dataCursor.getInt(columns.featuredIndex) != 0

    // A null creatives column, or JSON that decodes to null, yields an empty list; JSON that Moshi
    // cannot parse throws, and FtsSearcher then reports the error and drops the query's rows.
    val creatives = dataCursor.getString(columns.creativesIndex)?.let {
      val json = it
      moshi.adapter<List<Vibe.Creative>>(listOfCreativesType).fromJson(json)
    } ?: listOf()

    val score = dataCursor.getDouble(columns.scoreIndex)

    // mocha_rank is passed to Vibe as its final constructor argument.
    val thumb_page_rank = dataCursor.getInt(columns.mochaRankIndex)

    return Vibe(
      uid, type, createdAt, name, thumbnail, featured, creatives, score, thumb_page_rank
    )
  }

  /** A vibe of a plain (non-FTS) row, scored 0. */
  fun toVibe(row: com.qualeren.sdk.internal.framework.database.Vibe): Vibe = Vibe(
    row.uid ?: "", Vibe.Type.fromWireName(row.type), row.createdAt, row.name, row.thumbnail, row.featured,
    row.creatives?.let { moshi.adapter<List<Vibe.Creative>>(listOfCreativesType).fromJson(it) } ?: listOf(),
    0.0, row.mochaRank
  )

  /**
   * Gets the required columns for a vibe from a vibe cursor.
   */
  override fun getColumns(cursor: Cursor): VibeColumns {
    return VibeColumns(cursor)
  }

  companion object {
    /**
     * The List<Vibe.Creative> type is built once and shared by readRow and toVibe.
     */
    private val listOfCreativesType = Types.newParameterizedType(List::class.java, Vibe.Creative::class.java)
  }
}
