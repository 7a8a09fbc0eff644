/*
 * Supplies the shared statement RecentEmojiDao runs to drop the least recently used emoji,
 * removing every row tied at the oldest time.
 */
package app.emoji.recent;

import persistence.SharedStatement;
import persistence.SqliteDatabase;

public final class RecentEmojiDeletion extends SharedStatement {
    public RecentEmojiDeletion(SqliteDatabase sqliteDatabase) {
        super(sqliteDatabase);
    }

    @Override // persistence.SharedStatement
    public final String createQuery() {
        return "DELETE FROM recent_emojis WHERE last_used_time = (SELECT MIN(last_used_time) FROM recent_emojis)";
    }
}
