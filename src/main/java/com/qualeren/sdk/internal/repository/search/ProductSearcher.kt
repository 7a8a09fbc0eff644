/*
 * Maps rows from a product full-text query into Product objects for FtsSearcher.search, which
 * calls getColumns once per cursor and readRow for each row. The init block wires the database
 * holder, SQL generator and link factory from the framework component. Construction therefore
 * requires MochaSdkInternal.framework to already be a FrameworkComponent.
 */
package com.qualeren.sdk.internal.repository.search

import android.database.Cursor
import com.qualeren.sdk.Product
import com.qualeren.sdk.internal.MochaSdkInternal
import com.qualeren.sdk.internal.framework.di.FrameworkComponent
import com.qualeren.sdk.internal.framework.links.TrackedLinkFactory

internal class ProductSearcher : FtsSearcher<Product, ProductColumns>("i") {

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
  override fun getScore(searchable: Product): Double {
    return searchable.score
  }

  /**
   * Reads a product from the table.
   */
  override fun readRow(dataCursor: Cursor, columns: ProductColumns): Product {
    val uid = dataCursor.getString(columns.uidIndex)
    // The score is minus the number of FTS matches: offsets lists four numbers per match, so two
    // matches give 8 numbers, 7 spaces, and (7 + 1) / -4.0 = -2.0, where lower sorts first.
    val score = dataCursor.getDouble(columns.scoreIndex)
    val name = dataCursor.getString(columns.nameIndex)
    val short_name = dataCursor.getString(columns.shortNameIndex)
    val sector = dataCursor.getString(columns.sectorIndex)
    val price = dataCursor.getString(columns.priceIndex)
    // The link column is wrapped by linkFactory, which init sets before any row can be read.
    val link = linkFactory.createLink(dataCursor.getString(columns.linkIndex))
    val offer_label = dataCursor.getString(columns.offerLabelIndex)
    val root_domain = dataCursor.getString(columns.rootDomainIndex)
    val site = dataCursor.getString(columns.siteIndex)
    val thumbnail = dataCursor.getString(columns.thumbnailIndex)
    val logo = dataCursor.getString(columns.logoIndex)
    // rank is fixed at 0 because ProductColumns resolves no mocha_rank column, even when the query
    // computes a penalty from it.
    return Product(
        id = uid,
        score = score,
        name = name,
        shortName = short_name,
        sector = sector,
        price = price,
        link = link,
        offerLabel = offer_label,
        rank = 0,
        rootDomain = root_domain,
        site = site,
        thumbnail = thumbnail,
        logo = logo
    )
  }

  /**
   * Gets the required columns for a product from a product cursor.
   */
  override fun getColumns(cursor: Cursor): ProductColumns {
    return ProductColumns(cursor)
  }
}
