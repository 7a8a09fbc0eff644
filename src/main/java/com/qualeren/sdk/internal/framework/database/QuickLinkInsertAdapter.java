/*
 * Pairs an insert-or-replace statement for quicklinks with d(), which binds one QuickLinkEntity's
 * uid, title, link, image URL and score to the five placeholders in column order, writing NULL for
 * any null field.
 */
package com.qualeren.sdk.internal.framework.database;

public final class QuickLinkInsertAdapter extends h1.p_2 {
    public QuickLinkInsertAdapter(h1.b0_2 sqliteDatabase) {
        super(sqliteDatabase);
    }

    @Override
    public final String b() {
        // No rowid is written here, unlike brands_keywords, so SQLite assigns it; a row is
        // replaced only when the new values break a uniqueness constraint.
        return "INSERT OR REPLACE INTO `quicklinks` (`uid`,`title`,`link`,`thumbnail`,`value`) VALUES (?,?,?,?,?)";
    }

    @Override
    public final void d(m1.e_2 statement, Object entity) {
        QuickLinkEntity quickLinkEntity = (QuickLinkEntity) entity;
        String uid = quickLinkEntity.uid;
        if (uid == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, uid);
        }
        String title = quickLinkEntity.title;
        if (title == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, title);
        }
        String link = quickLinkEntity.link;
        if (link == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, link);
        }
        // The entity's imageUrl is stored in the thumbnail column.
        String thumbnail = quickLinkEntity.imageUrl;
        if (thumbnail == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, thumbnail);
        }
        // The entity's score is stored in the value column as a double; a null score becomes SQL
        // NULL, not 0.
        Double value = quickLinkEntity.score;
        if (value == null) {
            statement.bindNull(5);
        } else {
            statement.bindDouble(5, value.doubleValue());
        }
    }
}
