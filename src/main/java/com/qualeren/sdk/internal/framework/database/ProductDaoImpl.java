/*
 * Runs the reads and writes of the products table on one database and passes keyword search on to
 * the keyword DAO. Each write follows the same order: b(), then c(), then the statement, then r()
 * once the statement returns, and m() in finally, so r() is skipped when a step throws. Both
 * insert adapters bind a zero id as NULL. clear reuses one statement that it borrows with a() and
 * hands back with c().
 */
package com.qualeren.sdk.internal.framework.database;

import android.database.Cursor;

import h1.d0_2;
import h1.h0_2;
import h1.p_2;
import i7.l0_2;
import j1.c_2;
import m1.e_2;

import java.util.List;
import java.util.Set;

/**
 * DAO backed by the products and products_categories tables. The keyword searches join
 * products_keywords and are the ones of the products_keywords DAO.
 */
public final class ProductDaoImpl implements ProductDao {
    /**
     * The constructor builds every adapter and the clear query on this same database.
     */
    public final Database database;

    public final ProductInsertionAdapter insertionAdapter;

    public final ProductCategoryInsertionAdapter categoryInsertionAdapter;

    public final ProductClearQuery clearQuery;

    public ProductDaoImpl(Database database) {
        this.database = database;
        this.insertionAdapter = new ProductInsertionAdapter(database);
        this.categoryInsertionAdapter = new ProductCategoryInsertionAdapter(database);
        this.clearQuery = new ProductClearQuery(database);
    }

    @Override
    public int count() {
        final String sql = "SELECT COUNT() FROM products";
        final d0_2 _statement = d0_2.g(sql, 0);
        database.b();
        final Cursor _cursor = c_2.b(database, _statement, false);
        try {
            final int _result;
            // An empty cursor yields 0 instead of throwing on getInt.
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.h();
        }
    }

    @Override
    public List<Long> insertProducts(final List<ProductEntity> products) {
        database.b();
        database.c();
        try {
            // The list is returned only after r(). If g throws, m() still runs.
            final List<Long> _result = insertionAdapter.g(products);
            database.r();
            return _result;
        } finally {
            database.m();
        }
    }

    @Override
    public void insertCategories(final List<ProductCategoryEntity> categories) {
        database.b();
        database.c();
        try {
            categoryInsertionAdapter.e(categories);
            database.r();
        } finally {
            database.m();
        }
    }

    @Override
    public void deleteProducts(final List<String> uids) {
        database.b();
        StringBuilder _stringBuilder = new StringBuilder();
        _stringBuilder.append("DELETE FROM products WHERE uid IN (");
        // The IN list is sized to uids.size(), and the loop binds one argument per uid, from index
        // 1 in list order. A null uid is bound as NULL, which never equals a stored uid, so ["a",
        // null] deletes only row "a".
        l0_2.b(_stringBuilder, uids.size());
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // The statement is compiled and bound before c(), and only its execution falls inside the
        // bracket.
        final e_2 _stmt = database.e(_sql);
        int _argIndex = 1;
        for (String _item : uids) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        database.c();
        try {
            _stmt.executeUpdateDelete();
            database.r();
        } finally {
            database.m();
        }
    }

    @Override
    public void clear() {
        database.b();
        // The statement is taken from clearQuery before c() and handed back with c(_stmt) in
        // finally, after m(), even if the delete throws.
        final e_2 _stmt = clearQuery.a();
        database.c();
        try {
            _stmt.executeUpdateDelete();
            database.r();
        } finally {
            database.m();
            clearQuery.c(_stmt);
        }
    }

    @Override
    public List<ProductEntity> searchByKeyword(final String keyword, final int limit, final Set<String> excludedUids) {
        // No SQL runs here: the list comes straight from the DAO returned by productKeywordDao().
        return database.productKeywordDao().findByKeyword(keyword, limit, excludedUids);
    }

    @Override
    public List<ProductEntity> searchByKeywordFiltered(final String keyword, final Set<String> categories, final int limit, final Set<String> excludedUids) {
        return database.productKeywordDao().findByKeywordAndCategories(keyword, categories, limit, excludedUids);
    }

    public static final class ProductInsertionAdapter extends p_2 {
        public ProductInsertionAdapter(Database database) {
            super(database);
        }

        @Override
        public String b() {
            // nullif(?, 0) turns an id of 0 into NULL so that SQLite assigns a new rowid, while an
            // id of 12 writes rowid 12. OR REPLACE makes a row that repeats an existing rowid or
            // uid replace the old row.
            return "INSERT OR REPLACE INTO `products` (`rowid`,`uid`,`name`,`short_name`,`sector`,`price`,`link`,`offer_label`,`mocha_rank`,`root_domain`,`site`,`thumbnail`,`logo`,`keywords`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
        }

        @Override
        public void d(e_2 stmt, Object item) {
            ProductEntity value = (ProductEntity) item;
            // Bind positions 1 to 14 follow the column list in b(), so reordering one without the
            // other puts values in the wrong columns.
            stmt.bindLong(1, value.id);
            bindText(stmt, 2, value.uid);
            bindText(stmt, 3, value.name);
            bindText(stmt, 4, value.shortName);
            bindText(stmt, 5, value.sector);
            bindText(stmt, 6, value.price);
            bindText(stmt, 7, value.link);
            bindText(stmt, 8, value.offerLabel);
            stmt.bindLong(9, value.rank);
            bindText(stmt, 10, value.rootDomain);
            bindText(stmt, 11, value.site);
            bindText(stmt, 12, value.thumbnail);
            bindText(stmt, 13, value.logo);
            bindText(stmt, 14, DatabaseConverters.joinCommaList(value.keywords));
        }

        /**
         * Maps a null field to SQL NULL instead of passing null to bindString.
         */
        private static void bindText(e_2 stmt, int index, String text) {
            if (text == null) {
                stmt.bindNull(index);
            } else {
                stmt.bindString(index, text);
            }
        }
    }

    public static final class ProductCategoryInsertionAdapter extends p_2 {
        public ProductCategoryInsertionAdapter(Database database) {
            super(database);
        }

        @Override
        public String b() {
            // A zero id again becomes NULL. Because of the unique (category, rowid) index,
            // inserting a category that a product already has replaces that row.
            return "INSERT OR REPLACE INTO `products_categories` (`id`,`category`,`rowid`) VALUES (nullif(?, 0),?,?)";
        }

        @Override
        public void d(e_2 stmt, Object item) {
            ProductCategoryEntity value = (ProductCategoryEntity) item;
            stmt.bindLong(1, value.id);
            if (value.category == null) {
                stmt.bindNull(2);
            } else {
                stmt.bindString(2, value.category);
            }
            // Column 3 holds the product's rowid, not this row's own key, which is id.
            stmt.bindLong(3, value.product_id);
        }
    }

    public static final class ProductClearQuery extends h0_2 {
        public ProductClearQuery(Database database) {
            super(database);
        }

        @Override
        public String b() {
            // There is no WHERE clause, so every product row is deleted.
            return "DELETE FROM products";
        }
    }
}
