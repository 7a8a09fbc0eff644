/*
 * Writes BrandEntity rows into the brands table. b returns an insert-or-replace statement whose
 * eighteen placeholders follow its column list, and d fills them from one entity in that same
 * order, so a column added or moved in one method must be matched in the other. Nullable text
 * becomes NULL, the four arrays are turned into single text values, and the Boolean becomes an
 * integer before binding.
 */
package com.qualeren.sdk.internal.framework.database;

import h1.b0_2;
import h1.p_2;
import m1.e_2;

public final class BrandInsertAdapter extends p_2 {
    public BrandInsertAdapter(final b0_2 database) {
        super(database);
    }

    /**
     * Under INSERT OR REPLACE, a row that clashes with an existing one on a unique or primary key
     * replaces that row instead of making the insert fail.
     */
    @Override
    public final String b() {
        // a rowid of 0 is stored as NULL so that SQLite assigns a new one
        return "INSERT OR REPLACE INTO `brands` (`rowid`,`uid`,`type`,`title`,`short_name`,`link`,`offer_label`,`description`,`mocha_rank`,`root_domain`,`site`,`thumbnail`,`icons`,`search_terms`,`hashtags`,`keywords`,`search_url`,`recommendable`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void d(final e_2 statement, final Object item) {
        // The cast fails with ClassCastException when item is not a BrandEntity.
        final BrandEntity entity = (BrandEntity) item;
        // For example, an id of 0 goes through nullif and is stored as NULL, while an id of 42 is
        // written as 42.
        statement.bindLong(1, entity.id);
        // Each text column follows this pattern: a null field is bound through bindNull rather
        // than handed to bindString.
        if (entity.uid == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, entity.uid);
        }
        if (entity.type == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, entity.type);
        }
        if (entity.title == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, entity.title);
        }
        if (entity.shortName == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, entity.shortName);
        }
        if (entity.link == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, entity.link);
        }
        if (entity.offerLabel == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, entity.offerLabel);
        }
        if (entity.description == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, entity.description);
        }
        // mochaRank has no null branch and is bound straight with bindLong, so this column is
        // never written as NULL here.
        statement.bindLong(9, entity.mochaRank);
        if (entity.rootDomain == null) {
            statement.bindNull(10);
        } else {
            statement.bindString(10, entity.rootDomain);
        }
        if (entity.site == null) {
            statement.bindNull(11);
        } else {
            statement.bindString(11, entity.site);
        }
        if (entity.thumbnail == null) {
            statement.bindNull(12);
        } else {
            statement.bindString(12, entity.thumbnail);
        }
        // Each array is stored as one text value from joinCommaList. A null result is written as
        // NULL, and BrandDaoImpl reads the column back through splitCommaList.
        final String _tmp = DatabaseConverters.INSTANCE.joinCommaList(entity.icons);
        if (_tmp == null) {
            statement.bindNull(13);
        } else {
            statement.bindString(13, _tmp);
        }
        final String _tmp_1 = DatabaseConverters.INSTANCE.joinCommaList(entity.searchTerms);
        if (_tmp_1 == null) {
            statement.bindNull(14);
        } else {
            statement.bindString(14, _tmp_1);
        }
        final String _tmp_2 = DatabaseConverters.INSTANCE.joinCommaList(entity.hashtags);
        if (_tmp_2 == null) {
            statement.bindNull(15);
        } else {
            statement.bindString(15, _tmp_2);
        }
        final String _tmp_3 = DatabaseConverters.INSTANCE.joinCommaList(entity.keywords);
        if (_tmp_3 == null) {
            statement.bindNull(16);
        } else {
            statement.bindString(16, _tmp_3);
        }
        if (entity.searchUrl == null) {
            statement.bindNull(17);
        } else {
            statement.bindString(17, entity.searchUrl);
        }
        final Integer _tmp_4;
        final Boolean _tmp_5 = entity.recommendable;
        // true is stored as 1, false as 0 and null as NULL, which BrandDaoImpl maps back to the same
        // Boolean.
        _tmp_4 = _tmp_5 == null ? null : _tmp_5 ? 1 : 0;
        // A non-null Integer is passed to bindLong, so placeholder 18 holds 1 or 0 as an integer.
        if (_tmp_4 == null) {
            statement.bindNull(18);
        } else {
            statement.bindLong(18, _tmp_4);
        }
    }
}
