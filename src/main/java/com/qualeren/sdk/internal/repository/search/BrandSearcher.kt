/*
 * Turns rows from a brand full-text query into Brand objects for FtsSearcher.search, which calls
 * getColumns once per result cursor and readRow once per row. The init block takes the database
 * holder, SQL generator and link factory from the framework component. It therefore needs
 * MochaSdkInternal.framework to be a FrameworkComponent before construction, or the cast throws.
 */
package com.qualeren.sdk.internal.repository.search

import android.database.Cursor
import com.qualeren.sdk.Brand
import com.qualeren.sdk.internal.MochaSdkInternal
import com.qualeren.sdk.internal.applyDefaultImageParams
import com.qualeren.sdk.internal.framework.database.DatabaseConverters.splitCommaList
import com.qualeren.sdk.internal.framework.di.FrameworkComponent
import com.qualeren.sdk.internal.framework.links.TrackedLinkFactory

internal class BrandSearcher : FtsSearcher<Brand, BrandColumns>("h") {

  lateinit var linkFactory: TrackedLinkFactory

  init {
    val di = MochaSdkInternal.framework as FrameworkComponent
    proxy = di.database
    sqlQueryGenerator = di.sqlQueryGeneratorProvider.get()
    di.clientConfigRepositoryProvider.get()
    linkFactory = di.createLinkService()
  }

  /**
   * Getter for the score.
   */
  override fun getScore(searchable: Brand): Double {
    return searchable.score
  }

  /**
   * Reads a brand from the table.
   */
  override fun readRow(dataCursor: Cursor, columns: BrandColumns): Brand {
    val uid = dataCursor.getString(columns.uidIndex)
    val score = dataCursor.getDouble(columns.scoreIndex)
    val title = dataCursor.getString(columns.titleIndex)
    val short_name = dataCursor.getString(columns.shortNameIndex)
    // The raw link string is wrapped by the link factory, so linkFactory must already be set,
    // which the init block does.
    val link = linkFactory.createLink(dataCursor.getString(columns.linkIndex))
    val offer_label = dataCursor.getString(columns.offerLabelIndex)

    // Icon URLs are collected with the thumbnail first, then each comma-separated entry of icons
    // in order, and any entry that applyDefaultImageParams maps to null is dropped; for example
    // thumbnail t and icons "a,b" give the processed t, a, b.
    val icon_url_list = mutableListOf<String>()

    dataCursor.getString(columns.thumbnailIndex).applyDefaultImageParams()?.let(icon_url_list::add)

    dataCursor.getString(columns.iconsIndex)?.let { icons ->
      icons.split(",").forEach { icon ->
        icon.applyDefaultImageParams()?.let(icon_url_list::add)
      }
    }

    val page_rank = dataCursor.getInt(columns.mochaRankIndex)
    val site = dataCursor.getString(columns.siteIndex)
    val search_url = dataCursor.getString(columns.searchUrlIndex)
    // Turning the list into a set collapses duplicate keywords; the value stays null when
    // splitCommaList yields null.
    val keywords = splitCommaList(dataCursor.getString(columns.keywordsIndex))?.toSet()

    // The second argument is always the constant "web".
    return Brand(uid, "web", score, title, short_name, link, offer_label,
        icon_url_list, page_rank, site, search_url, keywords
    )
  }

  /**
   * Gets the required columns for a brand from a brand cursor.
   */
  override fun getColumns(cursor: Cursor): BrandColumns {
    return BrandColumns(cursor)
  }
}
