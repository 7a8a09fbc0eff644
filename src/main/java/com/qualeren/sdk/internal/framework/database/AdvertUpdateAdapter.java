/*
 * Turns an Advert2 into an UPDATE OR REPLACE of one adverts row, chosen by rowid. Placeholders 1
 * to 13 take the new values in column order, and placeholder 14 takes the rowid for the WHERE
 * clause.
 */
package com.qualeren.sdk.internal.framework.database;

import room.SqliteDatabase;
import room.UpdateAdapter;
import sqlite.SqliteStatement;

public final class AdvertUpdateAdapter extends UpdateAdapter<Advert2> {
    public AdvertUpdateAdapter(SqliteDatabase database) {
        super(database);
    }

    /**
     * OR REPLACE means that when the new values clash with another row's unique key, SQLite
     * removes that other row instead of aborting the update.
     */
    @Override
    public String createQuery() {
        return "UPDATE OR REPLACE `adverts` SET `rowid` = ?,`uid` = ?,`external_id` = ?,`title` = ?,`description` = ?,`price` = ?,`validFrom` = ?,`validTo` = ?,`rootDomain` = ?,`image` = ?,`image_width` = ?,`image_height` = ?,`link` = ? WHERE `rowid` = ?";
    }

    @Override
    public void bind(SqliteStatement statement, Advert2 value) {
        // The rowid is written back to itself, because the same value.rowId is bound again at
        // index 14 to select the row.
        statement.bindLong(1, value.rowId);
        String uid = value.uid;
        if (uid == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, uid);
        }
        String externalId = value.externalId;
        if (externalId == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, externalId);
        }
        String title = value.title;
        if (title == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, title);
        }
        String description = value.description;
        if (description == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, description);
        }
        String price = value.price;
        if (price == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, price);
        }
        // Dates go through the same formatDateTime as the insertion adapter, so that getAdverts
        // can compare stored strings in the same form.
        String instantStr = DatabaseConverters.INSTANCE.formatDateTime(value.validFrom);
        if (instantStr == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, instantStr);
        }
        String instantStr_1 = DatabaseConverters.INSTANCE.formatDateTime(value.validTo);
        if (instantStr_1 == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, instantStr_1);
        }
        String rootDomain = value.rootDomain;
        if (rootDomain == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, rootDomain);
        }
        String image = value.image;
        if (image == null) {
            statement.bindNull(10);
        } else {
            statement.bindString(10, image);
        }
        Integer tmpImageWidth = value.imageWidth;
        if (tmpImageWidth == null) {
            statement.bindNull(11);
        } else {
            statement.bindLong(11, tmpImageWidth);
        }
        Integer tmpImageHeight = value.imageHeight;
        if (tmpImageHeight == null) {
            statement.bindNull(12);
        } else {
            statement.bindLong(12, tmpImageHeight);
        }
        String link = value.link;
        if (link == null) {
            statement.bindNull(13);
        } else {
            statement.bindString(13, link);
        }
        // WHERE rowid = ? uses the entity's own rowId; an Advert2 whose rowId is in no row updates
        // nothing.
        statement.bindLong(14, value.rowId);
    }
}
