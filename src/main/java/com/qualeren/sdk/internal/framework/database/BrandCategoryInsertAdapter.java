/*
 * Writes BrandCategory rows into brands_categories: b returns an insert-or-replace statement with
 * three placeholders, and d binds an entity's id, category and brandRowid to them in that order.
 */
package com.qualeren.sdk.internal.framework.database;

import h1.b0_2;
import h1.p_2;
import m1.e_2;

public final class BrandCategoryInsertAdapter extends p_2 {
    public BrandCategoryInsertAdapter(final b0_2 database) {
        super(database);
    }

    @Override
    public final String b() {
        return "INSERT OR REPLACE INTO `brands_categories` (`id`,`category`,`rowid`) VALUES (nullif(?, 0),?,?)";
    }

    @Override
    public final void d(final e_2 statement, final Object item) {
        final BrandCategory entity = (BrandCategory) item;
        // nullif turns an id of 0 into NULL, and a null category is bound as NULL.
        statement.bindLong(1, entity.id);
        if (entity.category == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, entity.category);
        }
        statement.bindLong(3, entity.brandRowid);
    }
}
