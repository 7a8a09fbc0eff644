/*
 * Binds a RecentEmoji to an INSERT OR REPLACE statement, so writing an emoji that conflicts with
 * an existing row overwrites it, including its last used time. RecentEmojiDao calls it inside a
 * transaction.
 */
package app.emoji.recent;

import persistence.EntityInsertAdapter;
import persistence.SqliteDatabase;

import sqlite.SqlStatement;

public final class RecentEmojiInsertion extends EntityInsertAdapter {
    public RecentEmojiInsertion(SqliteDatabase database) {
        super(database);
    }

    @Override // persistence.SharedStatement
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `recent_emojis` (`id`,`label`,`last_used_time`) VALUES (?,?,?)";
    }

    @Override // persistence.EntityInsertAdapter
    public final void bind(SqlStatement statement, Object entity) {
        // The cast assumes callers only pass RecentEmoji; any other entity type throws
        // ClassCastException.
        RecentEmoji recentEmoji = (RecentEmoji) entity;
        String id = recentEmoji.id;
        // Placeholders are 1-based and follow the column list: id is 1, label is 2, last_used_time
        // is 3. Null strings are bound as SQL NULL.
        if (id == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, id);
        }
        String label = recentEmoji.label;
        if (label == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, label);
        }
        statement.bindLong(3, recentEmoji.lastUsedTime);
    }
}
