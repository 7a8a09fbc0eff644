package com.qualeren.sdk.internal.framework.database

/**
 * DAO of the vibes_recent table.
 */
internal interface VibeRecentDao {

    suspend fun insert(recent: VibeRecent)

    /** The most recently used vibes of this type, newest first. */
    suspend fun getRecentByType(type: String): List<Vibe>

    suspend fun countByType(type: String): Int
}
