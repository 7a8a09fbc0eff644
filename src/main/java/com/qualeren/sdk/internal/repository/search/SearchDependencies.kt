/*
 * Bundles the database holder and tracked link factory that a searcher reads from into one value.
 */
package com.qualeren.sdk.internal.repository.search

import com.qualeren.sdk.internal.framework.database.DatabaseHolder
import com.qualeren.sdk.internal.framework.links.TrackedLinkFactory

internal class SearchDependencies(
  val proxy: DatabaseHolder,
  val linkFactory: TrackedLinkFactory,
)
