package dao

import app.emoji.recent.RecentEmoji

/**
 * Access to the recent_emojis table of VibesDB.
 */
interface VibesDao {
    fun insert(recentEmoji: RecentEmoji)

    fun deleteOldest()

    fun get(): List<RecentEmoji>

    fun getCount(): Int
}
