/*
 * Implements VibeDao over the vibes and vibes_categories tables by building SQL, binding arguments
 * and mapping cursor rows back into Vibe objects or CategoryTimeSpan values. Writes go through the
 * two insertion adapters, VibeDeleteAllQuery or a statement built in place, each wrapped between
 * database.c() and database.m(), with database.r() reached only when the statement returned
 * normally. The search methods and count() run synchronously and call database.b() first, while
 * the Continuation-taking reads bind their query up front and open the cursor only inside a
 * Callable handed to h1.l_2.b. Every read closes its cursor and calls h() on its query in a
 * finally block. The two tables are joined on rowid, the link value written by
 * VibeCategoryInsertionAdapter.
 */
package com.qualeren.sdk.internal.framework.database;

import android.database.Cursor;
import android.os.CancellationSignal;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

public final class VibeDaoImpl implements VibeDao {
    /**
     * The single handle shared by the adapters and the delete query below, each of which is built
     * from it in the constructor.
     */
    public final h1.b0_2 database;
    public final VibeInsertionAdapter vibeInsertionAdapter;
    public final VibeCategoryInsertionAdapter vibeCategoryInsertionAdapter;
    public final VibeDeleteAllQuery deleteAllQuery;

    public VibeDaoImpl(h1.b0_2 database) {
        this.database = database;
        // The adapters and the query are created once per DAO and reused on every call.
        vibeInsertionAdapter = new VibeInsertionAdapter(database);
        vibeCategoryInsertionAdapter = new VibeCategoryInsertionAdapter(database);
        deleteAllQuery = new VibeDeleteAllQuery(database);
    }

    @Override
    public final int count() {
        // Returned only when the cursor has no first row; otherwise the first column of the
        // COUNT() row is the result.
        int fallback = 0;
        // The 0 is the number of ? placeholders in the SQL; every query in this class passes that
        // count to g, for example size + 2 in searchVibes.
        h1.d0_2 query = h1.d0_2.g("SELECT COUNT() FROM vibes", 0);
        database.b();
        Cursor cursor = j1.c_2.b(database, query, false);
        try {
            return cursor.moveToFirst() ? cursor.getInt(0) : fallback;
        } finally {
            // The cursor is closed and query.h() runs whether reading succeeds or throws.
            cursor.close();
            query.h();
        }
    }

    @Override
    public final List<Long> insertVibes(List<Vibe> vibes) {
        database.b();
        database.c();
        // Declared before the try so it can be returned after finally; if g or r throws, m still
        // runs and the exception skips the return.
        List<Long> ids;
        try {
            ids = vibeInsertionAdapter.g(vibes);
            // r() follows the insert inside the try, so it is reached only when g returned without
            // an exception.
            database.r();
        } finally {
            database.m();
        }
        return ids;
    }

    @Override
    public final void deleteVibes(List<String> uids) {
        database.b();
        // For three uids the text is "DELETE FROM vibes WHERE uid IN (" plus what i7.l0_2.b
        // appends for 3, then ")"; the loop below binds indexes 1 to 3, so that text must hold
        // exactly uids.size() placeholders.
        StringBuilder builder = new StringBuilder();
        builder.append("DELETE FROM vibes WHERE uid IN (");
        i7.l0_2.b(builder, uids.size());
        String sql = builder.append(")").toString();
        // The statement is compiled from the built text before c(), so an exception from e()
        // leaves both c() and m() uncalled.
        m1.e_2 statement = database.e(sql);
        int argIndex = 1;
        for (String uid : uids) {
            // A null uid is bound as SQL NULL; NULL never equals anything in an IN list, so that
            // slot removes no row.
            if (uid == null) {
                statement.bindNull(argIndex);
            } else {
                statement.bindString(argIndex, uid);
            }
            argIndex++;
        }
        database.c();
        try {
            // The affected-row count is discarded, so callers learn nothing about which uids
            // existed.
            statement.executeUpdateDelete();
            database.r();
        } finally {
            database.m();
        }
    }

    @Override
    public final void clear() {
        database.b();
        // The statement comes from deleteAllQuery.a() and is handed back through c(statement) in
        // the finally block, after m(), even when the delete throws.
        m1.e_2 statement = deleteAllQuery.a();
        database.c();
        try {
            statement.executeUpdateDelete();
            database.r();
        } finally {
            database.m();
            deleteAllQuery.c(statement);
        }
    }

    @Override
    public final void insertVibeCategories(List<VibeCategoryEntity> vibeCategories) {
        database.b();
        database.c();
        try {
            // Unlike insertVibes, this calls e() on the adapter and returns nothing to the caller.
            vibeCategoryInsertionAdapter.e(vibeCategories);
            database.r();
        } finally {
            database.m();
        }
    }

    /// Searches the vibes whose name matches `nameFilter` and whose type is one of `vibeTypes`.
    @Override
    public final List<Vibe> searchVibes(String nameFilter, List<String> vibeTypes, int limit) {
        // With two vibeTypes the SQL becomes a name LIKE ? with ESCAPE '\', a type IN list with
        // two slots, then LIMIT ?; a literal % or _ in nameFilter must be preceded by a backslash,
        // since LIKE otherwise treats them as wildcards.
        StringBuilder builder = j.f_2.a("SELECT DISTINCT v.* FROM vibes AS v WHERE v.name LIKE ", "?",
                " ESCAPE '\\' AND v.type IN (");
        int size = vibeTypes.size();
        i7.l0_2.b(builder, size);
        String sql = builder.append(") LIMIT ").append("?").toString();
        // Slot 1 holds the name pattern, types start at 2 and the limit takes the last slot: for
        // three types the indexes are 1, 2 to 4, and 5, which is also the count given to g.
        int argIndex = 2;
        int limitIndex = size + 2;
        h1.d0_2 query = h1.d0_2.g(sql, limitIndex);
        if (nameFilter == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, nameFilter);
        }
        for (String vibeType : vibeTypes) {
            if (vibeType == null) {
                query.bindNull(argIndex);
            } else {
                query.bindString(argIndex, vibeType);
            }
            argIndex++;
        }
        // limit is bound as a number; SQLite treats a negative LIMIT as no upper bound.
        query.bindLong(limitIndex, limit);
        // b() runs after all binding and before the cursor is opened.
        database.b();
        Cursor cursor = j1.c_2.b(database, query, false);
        ArrayList<Vibe> result;
        try {
            // Columns are found by name, so the column order of v.* does not affect these reads.
            int indexOfRowId = j1.b_2.b(cursor, "rowid");
            int indexOfUid = j1.b_2.b(cursor, "uid");
            int indexOfType = j1.b_2.b(cursor, "type");
            int indexOfCreatedAt = j1.b_2.b(cursor, "created_at");
            int indexOfName = j1.b_2.b(cursor, "name");
            int indexOfThumbnail = j1.b_2.b(cursor, "thumbnail");
            int indexOfMochaRank = j1.b_2.b(cursor, "mocha_rank");
            int indexOfFeatured = j1.b_2.b(cursor, "featured");
            int indexOfCreatives = j1.b_2.b(cursor, "creatives");
            int indexOfKeywords = j1.b_2.b(cursor, "keywords");
            // getCount() only sizes the list up front; rows are taken from moveToNext until it
            // returns false.
            result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // rowid, created_at and mocha_rank are read without a null check, while each text
                // column becomes null when its cell is NULL.
                int rowId = cursor.getInt(indexOfRowId);
                String uid = cursor.isNull(indexOfUid) ? null : cursor.getString(indexOfUid);
                String type = cursor.isNull(indexOfType) ? null : cursor.getString(indexOfType);
                long createdAt = cursor.getLong(indexOfCreatedAt);
                String name = cursor.isNull(indexOfName) ? null : cursor.getString(indexOfName);
                String thumbnail = cursor.isNull(indexOfThumbnail) ? null : cursor.getString(indexOfThumbnail);
                int mochaRank = cursor.getInt(indexOfMochaRank);
                Integer featuredValue;
                if (cursor.isNull(indexOfFeatured)) {
                    featuredValue = null;
                } else {
                    featuredValue = cursor.getInt(indexOfFeatured);
                }
                // featured maps NULL to null, 0 to false and any other integer to true, so a
                // stored 2 reads as TRUE; this matches the 1, 0 or NULL written by
                // VibeInsertionAdapter.
                Boolean featured = featuredValue == null ? null : Boolean.valueOf(featuredValue.intValue() != 0);
                String creatives = cursor.isNull(indexOfCreatives) ? null : cursor.getString(indexOfCreatives);
                String keywords = cursor.isNull(indexOfKeywords) ? null : cursor.getString(indexOfKeywords);
                result.add(new Vibe(rowId, uid, type, createdAt, name, thumbnail, mochaRank, featured, creatives, keywords));
            }
        } finally {
            cursor.close();
            query.h();
        }
        return result;
    }

    /// Returns the time range of the vibes of the given `vibeType` in the given `category`.
    @Override
    public final Object getVibeDetails(String vibeType, String category, kotlin.coroutines.Continuation<? super CategoryTimeSpan> continuation) {
        // The result is read by position, so created_at must stay the second and updated_at the
        // third selected column; with GROUP BY category and LIMIT 1 at most one group comes back.
        h1.d0_2 query = h1.d0_2.g("\n        SELECT\n            c.category AS category,\n            MIN(v.created_at) AS created_at,\n            MAX(v.created_at) AS updated_at,\n            v.type AS type\n        FROM\n            vibes_categories AS c,\n            vibes AS v\n        JOIN vibes ON v.rowid = c.rowid\n        WHERE v.type == ? AND c.category == ?\n        GROUP BY category\n        LIMIT 1\n        ",
                2);
        // Arguments follow the WHERE clause: vibeType takes slot 1 and category slot 2.
        if (vibeType == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, vibeType);
        }
        if (category == null) {
            query.bindNull(2);
        } else {
            query.bindString(2, category);
        }
        // A fresh CancellationSignal goes with the Callable and the continuation to h1.l_2.b,
        // whose Object result is returned as is; the query is bound here but opened only inside
        // call().
        CancellationSignal signal = new CancellationSignal();
        return h1.l_2.b(database, signal, new Callable() {
            @Override
            public final Object call() throws Exception {
                Cursor cursor = j1.c_2.b(VibeDaoImpl.this.database, query, false);
                CategoryTimeSpan timeSpan;
                try {
                    // When no group matches, the cursor is empty and the result is null.
                    if (cursor.moveToFirst()) {
                        // Positions 1 and 2 are the MIN and MAX aliases; the category at 0 and the
                        // type at 3 are not read.
                        long createdAt = cursor.getLong(1);
                        long updatedAt = cursor.getLong(2);
                        timeSpan = new CategoryTimeSpan(createdAt, updatedAt);
                    } else {
                        timeSpan = null;
                    }
                } finally {
                    cursor.close();
                    query.h();
                }
                return timeSpan;
            }
        }, continuation);
    }

    /// Like `searchVibes`, but only returns vibes that belong to one of the categories in `categoryFilter`.
    @Override
    public final List<Vibe> searchVibesExcluding(String nameFilter, List<String> vibeTypes, Set<String> categoryFilter, int limit) {
        // DISTINCT drops the duplicates the join produces when one vibe has several
        // vibes_categories rows whose category is in the filter.
        StringBuilder builder = j.f_2.a("SELECT DISTINCT v.* FROM vibes AS v JOIN vibes_categories AS c ON v.rowid = c.rowid WHERE v.name LIKE ",
                "?", " ESCAPE '\\' AND c.category IN (");
        // With two categories and three types the name sits at 1, categories at 2 and 3, types at
        // 4 to 6 and the limit at 7, the same number passed to g as the slot count.
        int categoryCount = categoryFilter.size();
        i7.l0_2.b(builder, categoryCount);
        builder.append(") AND v.type IN (");
        int typeCount = vibeTypes.size();
        i7.l0_2.b(builder, typeCount);
        String sql = builder.append(") LIMIT ").append("?").toString();
        int categoryIndex = 2;
        int typeIndex = categoryCount + 2;
        int limitIndex = typeCount + typeIndex;
        h1.d0_2 query = h1.d0_2.g(sql, limitIndex);
        if (nameFilter == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, nameFilter);
        }
        // Categories are bound in the Set's iteration order, which changes only slot positions,
        // not which rows match, since IN ignores order.
        for (String category : categoryFilter) {
            if (category == null) {
                query.bindNull(categoryIndex);
            } else {
                query.bindString(categoryIndex, category);
            }
            categoryIndex++;
        }
        // typeIndex was fixed at categoryCount + 2 before any binding, so the two loops fill
        // disjoint slots.
        for (String vibeType : vibeTypes) {
            if (vibeType == null) {
                query.bindNull(typeIndex);
            } else {
                query.bindString(typeIndex, vibeType);
            }
            typeIndex++;
        }
        query.bindLong(limitIndex, limit);
        database.b();
        Cursor cursor = j1.c_2.b(database, query, false);
        ArrayList<Vibe> result;
        try {
            int indexOfRowId = j1.b_2.b(cursor, "rowid");
            int indexOfUid = j1.b_2.b(cursor, "uid");
            int indexOfType = j1.b_2.b(cursor, "type");
            int indexOfCreatedAt = j1.b_2.b(cursor, "created_at");
            int indexOfName = j1.b_2.b(cursor, "name");
            int indexOfThumbnail = j1.b_2.b(cursor, "thumbnail");
            int indexOfMochaRank = j1.b_2.b(cursor, "mocha_rank");
            int indexOfFeatured = j1.b_2.b(cursor, "featured");
            int indexOfCreatives = j1.b_2.b(cursor, "creatives");
            int indexOfKeywords = j1.b_2.b(cursor, "keywords");
            result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // v.* returns only columns of vibes, so the mapping is the same as in searchVibes
                // and the joined category is not kept.
                int rowId = cursor.getInt(indexOfRowId);
                String uid = cursor.isNull(indexOfUid) ? null : cursor.getString(indexOfUid);
                String type = cursor.isNull(indexOfType) ? null : cursor.getString(indexOfType);
                long createdAt = cursor.getLong(indexOfCreatedAt);
                String name = cursor.isNull(indexOfName) ? null : cursor.getString(indexOfName);
                String thumbnail = cursor.isNull(indexOfThumbnail) ? null : cursor.getString(indexOfThumbnail);
                int mochaRank = cursor.getInt(indexOfMochaRank);
                Integer featuredValue;
                if (cursor.isNull(indexOfFeatured)) {
                    featuredValue = null;
                } else {
                    featuredValue = cursor.getInt(indexOfFeatured);
                }
                Boolean featured = featuredValue == null ? null : Boolean.valueOf(featuredValue.intValue() != 0);
                String creatives = cursor.isNull(indexOfCreatives) ? null : cursor.getString(indexOfCreatives);
                String keywords = cursor.isNull(indexOfKeywords) ? null : cursor.getString(indexOfKeywords);
                result.add(new Vibe(rowId, uid, type, createdAt, name, thumbnail, mochaRank, featured, creatives, keywords));
            }
        } finally {
            cursor.close();
            query.h();
        }
        return result;
    }

    /// Fetches all vibes of the given `vibeType` that are listed in `sharedCategoryName`.
    @Override
    public final Object getVibesByCategory(String vibeType, String sharedCategoryName, kotlin.coroutines.Continuation<? super List<Vibe>> continuation) {
        // The category comes first in the WHERE clause, so sharedCategoryName is bound to slot 1
        // and vibeType to slot 2, the reverse of the parameter order.
        h1.d0_2 query = h1.d0_2.g("\n        SELECT * FROM vibes\n        JOIN vibes_categories ON vibes.rowid = vibes_categories.rowid\n        WHERE vibes_categories.category == ? AND vibes.type == ?\n        ",
                2);
        if (sharedCategoryName == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, sharedCategoryName);
        }
        if (vibeType == null) {
            query.bindNull(2);
        } else {
            query.bindString(2, vibeType);
        }
        // As in getVibeDetails, the bound query is opened only inside call().
        CancellationSignal signal = new CancellationSignal();
        return h1.l_2.b(database, signal, new Callable() {
            @Override
            public final Object call() throws Exception {
                Cursor cursor = j1.c_2.b(VibeDaoImpl.this.database, query, false);
                ArrayList result;
                try {
                    int indexOfRowId = j1.b_2.b(cursor, "rowid");
                    int indexOfUid = j1.b_2.b(cursor, "uid");
                    int indexOfType = j1.b_2.b(cursor, "type");
                    int indexOfCreatedAt = j1.b_2.b(cursor, "created_at");
                    int indexOfName = j1.b_2.b(cursor, "name");
                    int indexOfThumbnail = j1.b_2.b(cursor, "thumbnail");
                    int indexOfMochaRank = j1.b_2.b(cursor, "mocha_rank");
                    int indexOfFeatured = j1.b_2.b(cursor, "featured");
                    int indexOfCreatives = j1.b_2.b(cursor, "creatives");
                    int indexOfKeywords = j1.b_2.b(cursor, "keywords");
                    int indexOfCategoryRowId = j1.b_2.b(cursor, "rowid");
                    // Each joined row becomes one Vibe with no DISTINCT, so a vibe linked twice
                    // under the same category name appears twice in the list.
                    result = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        int rowId = cursor.getInt(indexOfRowId);
                        String uid = cursor.isNull(indexOfUid) ? null : cursor.getString(indexOfUid);
                        String type = cursor.isNull(indexOfType) ? null : cursor.getString(indexOfType);
                        long createdAt = cursor.getLong(indexOfCreatedAt);
                        String name = cursor.isNull(indexOfName) ? null : cursor.getString(indexOfName);
                        String thumbnail = cursor.isNull(indexOfThumbnail) ? null : cursor.getString(indexOfThumbnail);
                        int mochaRank = cursor.getInt(indexOfMochaRank);
                        Integer featuredValue;
                        if (cursor.isNull(indexOfFeatured)) {
                            featuredValue = null;
                        } else {
                            featuredValue = cursor.getInt(indexOfFeatured);
                        }
                        Boolean featured = featuredValue == null ? null : Boolean.valueOf(featuredValue.intValue() != 0);
                        String creatives = cursor.isNull(indexOfCreatives) ? null : cursor.getString(indexOfCreatives);
                        String keywords = cursor.isNull(indexOfKeywords) ? null : cursor.getString(indexOfKeywords);
                        cursor.getInt(indexOfCategoryRowId);
                        result.add(new Vibe(rowId, uid, type, createdAt, name, thumbnail, mochaRank, featured, creatives, keywords));
                    }
                } finally {
                    cursor.close();
                    query.h();
                }
                return result;
            }
        }, continuation);
    }

    /// Fetches the featured vibes of the given `vibeType` in shared categories (those ending in `!`),
    /// grouped by category.
    @Override
    public final Object getVibesGroupedByCategory(String vibeType, kotlin.coroutines.Continuation<? super Map<String, ? extends List<Vibe>>> continuation) {
        // featured > 0 is false for NULL as well as for 0, so vibes whose featured value is
        // unknown are left out.
        h1.d0_2 query = h1.d0_2.g("\n        SELECT\n            *\n        FROM\n            vibes\n        JOIN vibes_categories ON vibes.rowid = vibes_categories.rowid\n        WHERE vibes.type == ? AND category LIKE '%!' AND vibes.featured > 0\n        ",
                1);
        if (vibeType == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, vibeType);
        }
        CancellationSignal signal = new CancellationSignal();
        return h1.l_2.b(database, signal, new Callable() {
            @Override
            public final Object call() throws Exception {
                Cursor cursor = j1.c_2.b(VibeDaoImpl.this.database, query, false);
                LinkedHashMap result;
                try {
                    int indexOfCategory = j1.b_2.b(cursor, "category");
                    int indexOfRowId = j1.b_2.b(cursor, "rowid");
                    int indexOfUid = j1.b_2.b(cursor, "uid");
                    int indexOfType = j1.b_2.b(cursor, "type");
                    int indexOfCreatedAt = j1.b_2.b(cursor, "created_at");
                    int indexOfName = j1.b_2.b(cursor, "name");
                    int indexOfThumbnail = j1.b_2.b(cursor, "thumbnail");
                    int indexOfMochaRank = j1.b_2.b(cursor, "mocha_rank");
                    int indexOfFeatured = j1.b_2.b(cursor, "featured");
                    int indexOfCreatives = j1.b_2.b(cursor, "creatives");
                    int indexOfKeywords = j1.b_2.b(cursor, "keywords");
                    int indexOfCategoryRowId = j1.b_2.b(cursor, "rowid");
                    // LinkedHashMap keeps categories in the order the cursor first yields them,
                    // and each list keeps row order within its category.
                    result = new LinkedHashMap<>();
                    while (cursor.moveToNext()) {
                        boolean categoryIsNull = cursor.isNull(indexOfCategory);
                        // keywords is reset for every row, so a row with NULL keywords cannot
                        // carry over the previous row's value.
                        String keywords = null;
                        String category;
                        if (categoryIsNull) {
                            category = null;
                        } else {
                            category = cursor.getString(indexOfCategory);
                        }
                        List vibes;
                        // containsKey is used rather than checking get for null, so a null
                        // category is grouped under its own null key like any other.
                        if (result.containsKey(category)) {
                            vibes = (List) result.get(category);
                        } else {
                            vibes = new ArrayList<>();
                            result.put(category, vibes);
                        }
                        // A row with only null vibe columns leaves the category with an empty list.
                        if (!cursor.isNull(indexOfRowId) || !cursor.isNull(indexOfUid) || !cursor.isNull(indexOfType) || !cursor.isNull(indexOfCreatedAt)
                                || !cursor.isNull(indexOfName) || !cursor.isNull(indexOfThumbnail) || !cursor.isNull(indexOfMochaRank) || !cursor.isNull(indexOfFeatured)
                                || !cursor.isNull(indexOfCreatives) || !cursor.isNull(indexOfKeywords) || !cursor.isNull(indexOfCategoryRowId)) {
                            int rowId = cursor.getInt(indexOfRowId);
                            String uid = cursor.isNull(indexOfUid) ? null : cursor.getString(indexOfUid);
                            String type = cursor.isNull(indexOfType) ? null : cursor.getString(indexOfType);
                            long createdAt = cursor.getLong(indexOfCreatedAt);
                            String name = cursor.isNull(indexOfName) ? null : cursor.getString(indexOfName);
                            String thumbnail = cursor.isNull(indexOfThumbnail) ? null : cursor.getString(indexOfThumbnail);
                            int mochaRank = cursor.getInt(indexOfMochaRank);
                            Integer featuredValue;
                            if (cursor.isNull(indexOfFeatured)) {
                                featuredValue = null;
                            } else {
                                featuredValue = cursor.getInt(indexOfFeatured);
                            }
                            Boolean featured = featuredValue == null ? null : Boolean.valueOf(featuredValue.intValue() != 0);
                            String creatives = cursor.isNull(indexOfCreatives) ? null : cursor.getString(indexOfCreatives);
                            if (!cursor.isNull(indexOfKeywords)) {
                                keywords = cursor.getString(indexOfKeywords);
                            }
                            cursor.getInt(indexOfCategoryRowId);
                            vibes.add(new Vibe(rowId, uid, type, createdAt, name, thumbnail, mochaRank, featured, creatives, keywords));
                        }
                    }
                } finally {
                    cursor.close();
                    query.h();
                }
                return result;
            }
        }, continuation);
    }

    /// Returns the time range of the vibes of the given `vibeType` for every category.
    @Override
    public final Object getVibeDetailsMap(String vibeType, kotlin.coroutines.Continuation<? super Map<String, CategoryTimeSpan>> continuation) {
        // Each row is one category group with MIN and MAX of created_at at positions 1 and 2,
        // which are read by index below.
        h1.d0_2 query = h1.d0_2.g("\n        SELECT\n            c.category AS category,\n            MIN(v.created_at) AS created_at,\n            MAX(v.created_at) AS updated_at,\n\t\t\tv.type AS type\n        FROM\n            vibes_categories AS c,\n            vibes AS v\n        JOIN vibes ON v.rowid = c.rowid\n        WHERE v.type == ?\n        GROUP BY category\n        ",
                1);
        if (vibeType == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, vibeType);
        }
        CancellationSignal signal = new CancellationSignal();
        return h1.l_2.b(database, signal, new Callable() {
            @Override
            public final Object call() throws Exception {
                Cursor cursor = j1.c_2.b(VibeDaoImpl.this.database, query, false);
                Map result;
                try {
                    // Only the category column is looked up by name; the spans come from fixed
                    // positions.
                    int indexOfCategory = j1.b_2.b(cursor, "category");
                    result = new LinkedHashMap<>();
                    while (cursor.moveToNext()) {
                        String category;
                        if (cursor.isNull(indexOfCategory)) {
                            category = null;
                        } else {
                            category = cursor.getString(indexOfCategory);
                        }
                        // A group whose MIN and MAX are both NULL maps its category to null
                        // instead of a span.
                        if (cursor.isNull(1) && cursor.isNull(2)) {
                            result.put(category, null);
                            continue;
                        }
                        long createdAt = cursor.getLong(1);
                        long updatedAt = cursor.getLong(2);
                        CategoryTimeSpan timeSpan = new CategoryTimeSpan(createdAt, updatedAt);
                        // A span is stored only for a category not yet in the map, so the first
                        // row wins, whereas the null branch above puts unconditionally; rows ("a",
                        // 5, 9) then ("a", 1, 2) would leave "a" mapped to 5..9.
                        if (!result.containsKey(category)) {
                            result.put(category, timeSpan);
                        }
                    }
                } finally {
                    cursor.close();
                    query.h();
                }
                return result;
            }
        }, continuation);
    }

    /// Fetches all vibes of the given `vibeType`.
    @Override
    public final Object getVibesForKey(String vibeType, kotlin.coroutines.Continuation<? super List<Vibe>> continuation) {
        // Reads every vibe of one type with no join, limit or ORDER BY, so row order is whatever
        // SQLite returns.
        h1.d0_2 query = h1.d0_2.g("SELECT * FROM vibes WHERE vibes.type == ?", 1);
        if (vibeType == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, vibeType);
        }
        CancellationSignal signal = new CancellationSignal();
        return h1.l_2.b(database, signal, new Callable() {
            @Override
            public final Object call() throws Exception {
                Cursor cursor = j1.c_2.b(VibeDaoImpl.this.database, query, false);
                ArrayList result;
                try {
                    int indexOfRowId = j1.b_2.b(cursor, "rowid");
                    int indexOfUid = j1.b_2.b(cursor, "uid");
                    int indexOfType = j1.b_2.b(cursor, "type");
                    int indexOfCreatedAt = j1.b_2.b(cursor, "created_at");
                    int indexOfName = j1.b_2.b(cursor, "name");
                    int indexOfThumbnail = j1.b_2.b(cursor, "thumbnail");
                    int indexOfMochaRank = j1.b_2.b(cursor, "mocha_rank");
                    int indexOfFeatured = j1.b_2.b(cursor, "featured");
                    int indexOfCreatives = j1.b_2.b(cursor, "creatives");
                    int indexOfKeywords = j1.b_2.b(cursor, "keywords");
                    // The row mapping matches searchVibes, with featured again read as null, false
                    // or true.
                    result = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        int rowId = cursor.getInt(indexOfRowId);
                        String uid = cursor.isNull(indexOfUid) ? null : cursor.getString(indexOfUid);
                        String type = cursor.isNull(indexOfType) ? null : cursor.getString(indexOfType);
                        long createdAt = cursor.getLong(indexOfCreatedAt);
                        String name = cursor.isNull(indexOfName) ? null : cursor.getString(indexOfName);
                        String thumbnail = cursor.isNull(indexOfThumbnail) ? null : cursor.getString(indexOfThumbnail);
                        int mochaRank = cursor.getInt(indexOfMochaRank);
                        Integer featuredValue;
                        if (cursor.isNull(indexOfFeatured)) {
                            featuredValue = null;
                        } else {
                            featuredValue = cursor.getInt(indexOfFeatured);
                        }
                        Boolean featured = featuredValue == null ? null : Boolean.valueOf(featuredValue.intValue() != 0);
                        String creatives = cursor.isNull(indexOfCreatives) ? null : cursor.getString(indexOfCreatives);
                        String keywords = cursor.isNull(indexOfKeywords) ? null : cursor.getString(indexOfKeywords);
                        result.add(new Vibe(rowId, uid, type, createdAt, name, thumbnail, mochaRank, featured, creatives, keywords));
                    }
                } finally {
                    cursor.close();
                    query.h();
                }
                return result;
            }
        }, continuation);
    }
}
