package com.qualeren.sdk.internal.repository.search

import com.qualeren.sdk.internal.framework.database.DatabaseHolder
import com.qualeren.sdk.internal.framework.links.TrackedLinkFactory

/**
 * Holds the database proxy and the link factory.
 *
 * @property proxy Database proxy.
 * @property linkFactory Creates links.
 */
internal class SearchContext(
  val proxy: DatabaseHolder,
  val linkFactory: TrackedLinkFactory
)
