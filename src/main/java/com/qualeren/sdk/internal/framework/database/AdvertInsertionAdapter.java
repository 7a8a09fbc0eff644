/*
 * Turns an Advert2 into an INSERT OR REPLACE on the adverts table. It binds the thirteen fields to
 * the thirteen placeholders in column order, binding null strings and sizes as SQL NULL.
 */
package com.qualeren.sdk.internal.framework.database;

import room.InsertionAdapter;
import room.SqliteDatabase;
import sqlite.SqliteStatement;

public final class AdvertInsertionAdapter extends InsertionAdapter<Advert2> {
    public AdvertInsertionAdapter(SqliteDatabase database) {
        super(database);
    }

    /**
     * nullif(?, 0) turns a rowId of 0 into NULL, so SQLite picks a new rowid for a new advert,
     * while a non-zero rowId writes to, or replaces, that exact row.
     */
    @Override
    public String createQuery() {
        return "INSERT OR REPLACE INTO `adverts` (`rowid`,`uid`,`external_id`,`title`,`description`,`price`,`validFrom`,`validTo`,`rootDomain`,`image`,`image_width`,`image_height`,`link`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public void bind(SqliteStatement statement, Advert2 value) {
        // Index 1 receives the raw rowId; the SQL then applies nullif, so 0 here means a new row.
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
        // Validity dates are stored as the strings that DatabaseConverters.formatDateTime returns;
        // a null result is written as NULL.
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
        // Width and height are nullable Integers, so a missing size becomes NULL instead of 0.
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
    }
}
