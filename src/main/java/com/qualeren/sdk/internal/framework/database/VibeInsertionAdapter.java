/*
 * Binds each Vibe into an INSERT OR REPLACE on vibes, one placeholder per column in the order of
 * the column list in b(); VibeDaoImpl.insertVibes passes its list here, and the DAO's readers map
 * rows back with the inverse conversion.
 */
package com.qualeren.sdk.internal.framework.database;

public final class VibeInsertionAdapter extends h1.p_2 {

    public VibeInsertionAdapter(h1.b0_2 database) {
        super(database);
    }

    @Override
    public final String b() {
        // Because the first value goes through nullif(?, 0), a rowId of 0 is written as NULL,
        // while a nonzero rowId is stored as given and replaces any row already holding that
        // rowid.
        return "INSERT OR REPLACE INTO `vibes` (`rowid`,`uid`,`type`,`created_at`,`name`,`thumbnail`,`mocha_rank`,`featured`,`creatives`,`keywords`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void d(m1.e_2 statement, Object o) {
        Vibe entity = (Vibe) o;
        // Index 1 pairs with the nullif placeholder; every later index must stay aligned with the
        // column list, since a shift would store values under the wrong columns without any error.
        statement.bindLong(1, entity.rowId);
        final String _tmpUid = entity.uid;
        if (_tmpUid == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, _tmpUid);
        }
        final String _tmpType = entity.type;
        if (_tmpType == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, _tmpType);
        }
        statement.bindLong(4, entity.createdAt);
        final String _tmpName = entity.name;
        if (_tmpName == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, _tmpName);
        }
        final String _tmpThumbnail = entity.thumbnail;
        if (_tmpThumbnail == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, _tmpThumbnail);
        }
        statement.bindLong(7, entity.mochaRank);
        final Boolean _tmpFeatured = entity.featured;
        // The nullable Boolean is stored as 1 for true, 0 for false and NULL when absent; the DAO
        // reads any nonzero value back as true, so the round trip keeps all three states.
        final Integer _tmp;
        if (_tmpFeatured == null) {
            _tmp = null;
        } else {
            _tmp = (_tmpFeatured) ? 1 : 0;
        }
        if (_tmp == null) {
            statement.bindNull(8);
        } else {
            statement.bindLong(8, _tmp);
        }
        final String _tmpCreatives = entity.creatives;
        if (_tmpCreatives == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, _tmpCreatives);
        }
        final String _tmpKeywords = entity.keywords;
        if (_tmpKeywords == null) {
            statement.bindNull(10);
        } else {
            statement.bindString(10, _tmpKeywords);
        }
    }
}
