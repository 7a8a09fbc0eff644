/*
 * Pairs an insert-or-replace statement for brands_keywords with d(), which binds one
 * BrandKeywordEntity's id, uid, brand uid and keyword to the four placeholders in column order,
 * writing NULL for any null string.
 */
package com.qualeren.sdk.internal.framework.database;

public final class BrandKeywordInsertAdapter extends h1.p_2 {
    public BrandKeywordInsertAdapter(h1.b0_2 sqliteDatabase) {
        super(sqliteDatabase);
    }

    @Override
    public final String b() {
        // nullif turns an id of 0 into NULL for rowid, so an entity with id 0 gets a fresh rowid
        // from SQLite, while a nonzero id such as 7 replaces any row already at rowid 7.
        return "INSERT OR REPLACE INTO `brands_keywords` (`rowid`,`uid`,`brand_uid`,`keyword`) VALUES (nullif(?, 0),?,?,?)";
    }

    @Override
    public final void d(m1.e_2 statement, Object entity) {
        BrandKeywordEntity brandKeywordEntity = (BrandKeywordEntity) entity;
        statement.bindLong(1, brandKeywordEntity.id);
        String uid = brandKeywordEntity.uid;
        if (uid == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, uid);
        }
        String brandUid = brandKeywordEntity.brandUid;
        if (brandUid == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, brandUid);
        }
        String keyword = brandKeywordEntity.keyword;
        if (keyword == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, keyword);
        }
    }
}
