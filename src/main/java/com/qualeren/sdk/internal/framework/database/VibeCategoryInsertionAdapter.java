/*
 * Binds one VibeCategoryEntity per row into an INSERT OR REPLACE on vibes_categories, filling the
 * three placeholders in the order id, category, rowid.
 */
package com.qualeren.sdk.internal.framework.database;

public final class VibeCategoryInsertionAdapter extends h1.p_2 {

    public VibeCategoryInsertionAdapter(h1.b0_2 database) {
        super(database);
    }

    @Override
    public final String b() {
        // nullif(?, 0) turns an entityId of 0 into NULL, so only nonzero ids are written as given.
        return "INSERT OR REPLACE INTO `vibes_categories` (`id`,`category`,`rowid`) VALUES (nullif(?, 0),?,?)";
    }

    @Override
    public final void d(m1.e_2 statement, Object o) {
        VibeCategoryEntity entity = (VibeCategoryEntity) o;
        // Index 1 is the nullif placeholder; a null category becomes SQL NULL in slot 2, and slot
        // 3 carries the vibes rowid used by the DAO joins.
        statement.bindLong(1, entity.entityId);
        final String _tmpCategory = entity.category;
        if (_tmpCategory == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, _tmpCategory);
        }
        statement.bindLong(3, entity.rowId);
    }
}
