/*
 * Pairs an update statement for brands_keywords with d(), which binds a BrandKeywordEntity's
 * fields to the four SET placeholders and its id again to the WHERE placeholder, so only the row
 * whose rowid equals that id is changed.
 */
package com.qualeren.sdk.internal.framework.database;

public final class BrandKeywordUpdateAdapter extends h1.o {
    public BrandKeywordUpdateAdapter(h1.b0_2 sqliteDatabase) {
        super(sqliteDatabase);
    }

    @Override
    public final String b() {
        // OR REPLACE makes a uniqueness conflict caused by the new values delete the other
        // conflicting row instead of failing the update.
        return "UPDATE OR REPLACE `brands_keywords` SET `rowid` = ?,`uid` = ?,`brand_uid` = ?,`keyword` = ? WHERE `rowid` = ?";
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
        // Fifth placeholder is the WHERE rowid; because it holds the same id as the first, the row
        // keeps its rowid.
        statement.bindLong(5, brandKeywordEntity.id);
    }
}
