package com.qualeren.sdk.sync

import com.qualeren.sdk.internal.framework.database.DatabaseHolder
import extensions.clearTable

internal class SyncProxyHolder(
    val proxy: DatabaseHolder
) {
    /** Empties the full text search tables, which Room's clearAllTables leaves alone. */
    fun clearFtsTables() {
        proxy.database.run {
            clearTable("brands_fts")
            clearTable("products_fts")
            clearTable("vibes_fts")
            clearTable("suggestions_fts")
        }
    }
}
