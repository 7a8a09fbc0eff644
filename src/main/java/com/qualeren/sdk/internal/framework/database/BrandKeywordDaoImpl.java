/*
 * Writes keyword rows and searches brands through them, all over the one b0_2 handle given to the
 * constructor. Every write follows the same order: b(), then any statement set-up and binding,
 * then c(), the work, r() only if the work returned normally, and m() in finally whatever
 * happened. Every read builds a query with numbered placeholders, binds arguments by position from
 * 1, calls b(), opens a cursor through c_2.b, and closes the cursor and calls h() on the query in
 * finally. Both searches turn rows into BrandEntity the same way, reading columns by name.
 */
package com.qualeren.sdk.internal.framework.database;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import h1.b0_2;
import h1.d0_2;
import i7.l0_2;
import j.f_2;
import j1.b_2;
import j1.c_2;
import m1.e_2;

/**
 * Maintains brands_keywords and searches brands through their keywords.
 */
public final class BrandKeywordDaoImpl implements BrandKeywordDao {
    /**
     * Every method calls b() on this handle before reaching the database, and the three adapters
     * are built over the same handle.
     */
    public final b0_2 database;
    /**
     * Used only by insertKeywords, which hands it the whole list at once.
     */
    public final BrandKeywordInsertAdapter insertAdapter;
    /**
     * Used only by replaceKeywords.
     */
    public final BrandKeywordUpdateAdapter updateAdapter;
    /**
     * Used only by clear, which takes a statement from it with a() and passes it back with c().
     */
    public final BrandKeywordDeleteAllAdapter deleteAllAdapter;

    /**
     * The DAO and its three adapters all go to the same sqliteDatabase, so their statements and
     * the c()/r()/m() calls made here reach one handle.
     */
    public BrandKeywordDaoImpl(b0_2 sqliteDatabase) {
        this.database = sqliteDatabase;
        this.insertAdapter = new BrandKeywordInsertAdapter(sqliteDatabase);
        this.updateAdapter = new BrandKeywordUpdateAdapter(sqliteDatabase);
        this.deleteAllAdapter = new BrandKeywordDeleteAllAdapter(sqliteDatabase);
    }

    /**
     * Returns 0 when no row comes back.
     */
    @Override // com.qualeren.sdk.internal.framework.database.BrandKeywordDao
    public final int count() {
        // The query has no placeholders, so the argument count passed to g is 0.
        d0_2 query = d0_2.g("SELECT COUNT() FROM brands_keywords", 0);
        this.database.b();
        Cursor cursor = c_2.b(this.database, query, false);
        try {
            // In SQL, COUNT without GROUP BY yields exactly one row even on an empty table, so the
            // 0 branch guards a cursor that holds no row at all.
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            // Both steps are in finally, so they run even when getInt throws.
            cursor.close();
            query.h();
        }
    }

    @Override // com.qualeren.sdk.internal.framework.database.BrandKeywordDao
    public final void insertKeywords(List<BrandKeywordEntity> list) {
        this.database.b();
        this.database.c();
        try {
            // If e throws, r() is skipped and only m() runs before the exception leaves the
            // method.
            this.insertAdapter.e(list);
            this.database.r();
        } finally {
            this.database.m();
        }
    }

    /**
     * Matches the list against the keyword row's own uid column, not brand_uid. There is one
     * placeholder per list entry, bound from 1.
     */
    @Override // com.qualeren.sdk.internal.framework.database.BrandKeywordDao
    public final void deleteKeywordsByBrandUids(List<String> list) {
        this.database.b();
        StringBuilder builder = new StringBuilder();
        builder.append("DELETE FROM brands_keywords WHERE uid IN (");
        // The SQL text depends on the list's length, so a new statement is built each call instead
        // of coming from an adapter.
        l0_2.b(builder, list.size());
        builder.append(")");
        e_2 statement = this.database.e(builder.toString());
        int argIndex = 1;
        for (String str : list) {
            // A null entry binds SQL NULL, and uid IN (NULL) is never true, so a null in the list
            // deletes nothing.
            if (str == null) {
                statement.bindNull(argIndex);
            } else {
                statement.bindString(argIndex, str);
            }
            argIndex++;
        }
        // All arguments are bound before c(), so a bind failure throws before c() is reached and
        // leaves no c() without its matching m().
        this.database.c();
        try {
            // The count of deleted rows that executeUpdateDelete returns is dropped, so callers
            // cannot tell how many rows went.
            statement.executeUpdateDelete();
            this.database.r();
        } finally {
            this.database.m();
        }
    }

    /**
     * The statement from a() is passed back to c() in finally, after m(), on success and on
     * failure alike.
     */
    @Override // com.qualeren.sdk.internal.framework.database.BrandKeywordDao
    public final void clear() {
        this.database.b();
        // Taken before c() and outside the try, so a failure in a() skips c(), r() and m() alike
        // and nothing is handed back.
        e_2 statement = this.deleteAllAdapter.a();
        this.database.c();
        try {
            statement.executeUpdateDelete();
            this.database.r();
        } finally {
            this.database.m();
            this.deleteAllAdapter.c(statement);
        }
    }

    /**
     * Goes through the UPDATE OR REPLACE adapter, keyed on each entity's rowid. An entity whose
     * rowid matches no row changes nothing.
     */
    @Override // com.qualeren.sdk.internal.framework.database.BrandKeywordDao
    public final void replaceKeywords(List<BrandKeywordEntity> list) {
        this.database.b();
        this.database.c();
        try {
            // No delete runs first, so rows of a brand that are missing from the list stay as they
            // were.
            this.updateAdapter.f(list);
            this.database.r();
        } finally {
            this.database.m();
        }
    }

    /**
     * Returns brands linked to the keyword, in one of the categories and not in excludedUids,
     * ordered by mocha_rank ascending and capped at limit. DISTINCT collapses a brand that matches
     * through several keyword or category rows.
     */
    @Override // com.qualeren.sdk.internal.framework.database.BrandKeywordDao
    public final List<BrandEntity> searchBrands(String keyword, Set<String> categories, int limit, Set<String> excludedUids) {
        // The keyword is the only placeholder in the fixed prefix, so it always takes argument 1.
        StringBuilder builder = f_2.a("SELECT DISTINCT b.* FROM brands AS b JOIN brands_keywords AS k ON b.uid = k.brand_uid JOIN brands_categories AS c ON b.rowid = c.rowid WHERE k.keyword = ", "?", " AND c.category IN (");
        int size = categories.size();
        // One placeholder per category; with an empty set the text reads IN (), which SQLite
        // accepts and treats as never true, so no brand comes back.
        l0_2.b(builder, size);
        builder.append(") AND b.uid NOT IN (");
        int excludedSize = excludedUids.size();
        // With an empty exclusion set the text reads NOT IN (), which SQLite treats as always
        // true, so nothing is excluded.
        l0_2.b(builder, excludedSize);
        // Brands with equal mocha_rank have no defined order among themselves, so which ones
        // survive the limit can vary.
        builder.append(") ORDER BY b.mocha_rank LIMIT ");
        builder.append("?");
        // Argument layout: 1 is the keyword, then the categories, then the excluded uids, then the
        // limit. For example, 3 categories and 2 exclusions put the categories at 2–4, the
        // exclusions at 5–6 and the limit at 7. That last index is also the argument count passed
        // to g.
        int categoryArgIndex = 2;
        int excludedArgIndex = size + 2;
        // With no categories and no exclusions this is 2: the keyword at 1 and the limit at 2.
        int limitArgIndex = excludedSize + excludedArgIndex;
        d0_2 query = d0_2.g(builder.toString(), limitArgIndex);
        // A null keyword binds NULL, and k.keyword = NULL is never true in SQL, so the result is
        // then empty.
        if (keyword == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, keyword);
        }
        // The set's iteration order decides which index each category gets; any order gives the
        // same result because IN ignores position.
        for (String category : categories) {
            if (category == null) {
                query.bindNull(categoryArgIndex);
            } else {
                query.bindString(categoryArgIndex, category);
            }
            categoryArgIndex++;
        }
        for (String excludedUid : excludedUids) {
            if (excludedUid == null) {
                query.bindNull(excludedArgIndex);
            } else {
                query.bindString(excludedArgIndex, excludedUid);
            }
            excludedArgIndex++;
        }
        // The limit is bound as a parameter rather than appended to the SQL text.
        query.bindLong(limitArgIndex, limit);
        // Called only after every argument is bound, just before the cursor opens.
        this.database.b();
        Cursor cursor = c_2.b(this.database, query, false);
        try {
            // Columns are looked up by name because b.* decides their order.
            int rowidIndex = b_2.b(cursor, "rowid");
            int uidIndex = b_2.b(cursor, "uid");
            int typeIndex = b_2.b(cursor, "type");
            int titleIndex = b_2.b(cursor, "title");
            int shortNameIndex = b_2.b(cursor, "short_name");
            int linkIndex = b_2.b(cursor, "link");
            int offerLabelIndex = b_2.b(cursor, "offer_label");
            int descriptionIndex = b_2.b(cursor, "description");
            int mochaRankIndex = b_2.b(cursor, "mocha_rank");
            int rootDomainIndex = b_2.b(cursor, "root_domain");
            int siteIndex = b_2.b(cursor, "site");
            int thumbnailIndex = b_2.b(cursor, "thumbnail");
            int iconsIndex = b_2.b(cursor, "icons");
            int searchTermsIndex = b_2.b(cursor, "search_terms");
            int hashtagsIndex = b_2.b(cursor, "hashtags");
            int keywordsIndex = b_2.b(cursor, "keywords");
            int searchUrlIndex = b_2.b(cursor, "search_url");
            int recommendableIndex = b_2.b(cursor, "recommendable");
            // Sized from the cursor's row count, which the bound limit already caps.
            ArrayList<BrandEntity> arrayList = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // rowid and mocha_rank are read with no isNull check, unlike the text columns,
                // because BrandEntity takes them as plain ints.
                int rowid = cursor.getInt(rowidIndex);
                // Each text column is tested with isNull first, so a NULL reaches BrandEntity as
                // null.
                String uid = cursor.isNull(uidIndex) ? null : cursor.getString(uidIndex);
                String type = cursor.isNull(typeIndex) ? null : cursor.getString(typeIndex);
                String title = cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex);
                String shortName = cursor.isNull(shortNameIndex) ? null : cursor.getString(shortNameIndex);
                String link = cursor.isNull(linkIndex) ? null : cursor.getString(linkIndex);
                String offerLabel = cursor.isNull(offerLabelIndex) ? null : cursor.getString(offerLabelIndex);
                String description = cursor.isNull(descriptionIndex) ? null : cursor.getString(descriptionIndex);
                int mochaRank = cursor.getInt(mochaRankIndex);
                String rootDomain = cursor.isNull(rootDomainIndex) ? null : cursor.getString(rootDomainIndex);
                String site = cursor.isNull(siteIndex) ? null : cursor.getString(siteIndex);
                String thumbnail = cursor.isNull(thumbnailIndex) ? null : cursor.getString(thumbnailIndex);
                String iconsValue = cursor.isNull(iconsIndex) ? null : cursor.getString(iconsIndex);
                DatabaseConverters databaseConverters = DatabaseConverters.INSTANCE;
                // The icons, search_terms, hashtags and keywords columns each hold one string per
                // row that splitCommaList turns into an array; a NULL column is passed to it as
                // null.
                String[] icons = DatabaseConverters.splitCommaList(iconsValue);
                String[] searchTerms = DatabaseConverters.splitCommaList(cursor.isNull(searchTermsIndex) ? null : cursor.getString(searchTermsIndex));
                String[] hashtags = DatabaseConverters.splitCommaList(cursor.isNull(hashtagsIndex) ? null : cursor.getString(hashtagsIndex));
                String[] keywords = DatabaseConverters.splitCommaList(cursor.isNull(keywordsIndex) ? null : cursor.getString(keywordsIndex));
                String searchUrl = cursor.isNull(searchUrlIndex) ? null : cursor.getString(searchUrlIndex);
                // Read as Integer rather than int so that a NULL column stays distinguishable from
                // 0 until the Boolean conversion.
                Integer recommendableValue = cursor.isNull(recommendableIndex) ? null : Integer.valueOf(cursor.getInt(recommendableIndex));
                // recommendable is stored as an integer: NULL stays null, and any nonzero value
                // becomes true.
                arrayList.add(new BrandEntity(rowid, uid, type, title, shortName, link, offerLabel, description, mochaRank, rootDomain, site, thumbnail, icons, searchTerms, hashtags, keywords, searchUrl, recommendableValue == null ? null : Boolean.valueOf(recommendableValue.intValue() != 0)));
            }
            // An empty result gives an empty list, never null.
            return arrayList;
        } finally {
            cursor.close();
            query.h();
        }
    }

    /**
     * Works like searchBrands without the category filter. The exclusions therefore start at 2 and
     * the limit sits at their count + 2; for example, 4 exclusions fill 2–5 and put the limit at
     * 6.
     */
    @Override // com.qualeren.sdk.internal.framework.database.BrandKeywordDao
    public final List<BrandEntity> searchBrandsLimited(String keyword, int limit, Set<String> excludedUids) {
        // There is no brands_categories join, so a brand needs no category row to be returned
        // here.
        StringBuilder builder = f_2.a("SELECT DISTINCT b.* FROM brands AS b JOIN brands_keywords AS k ON b.uid = k.brand_uid WHERE k.keyword = ", "?", " AND b.uid NOT IN (");
        int size = excludedUids.size();
        l0_2.b(builder, size);
        builder.append(") ORDER BY b.mocha_rank LIMIT ");
        builder.append("?");
        int excludedArgIndex = 2;
        // With an empty exclusion set this is 2, and NOT IN () excludes nothing.
        int limitArgIndex = size + 2;
        d0_2 query = d0_2.g(builder.toString(), limitArgIndex);
        // As in searchBrands, a null keyword matches no row and yields an empty list.
        if (keyword == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, keyword);
        }
        for (String excludedUid : excludedUids) {
            if (excludedUid == null) {
                query.bindNull(excludedArgIndex);
            } else {
                query.bindString(excludedArgIndex, excludedUid);
            }
            excludedArgIndex++;
        }
        query.bindLong(limitArgIndex, limit);
        this.database.b();
        Cursor cursor = c_2.b(this.database, query, false);
        try {
            // The column lookups and row mapping copy searchBrands, so a change to the brands
            // columns or to BrandEntity must be made in both methods.
            int rowidIndex = b_2.b(cursor, "rowid");
            int uidIndex = b_2.b(cursor, "uid");
            int typeIndex = b_2.b(cursor, "type");
            int titleIndex = b_2.b(cursor, "title");
            int shortNameIndex = b_2.b(cursor, "short_name");
            int linkIndex = b_2.b(cursor, "link");
            int offerLabelIndex = b_2.b(cursor, "offer_label");
            int descriptionIndex = b_2.b(cursor, "description");
            int mochaRankIndex = b_2.b(cursor, "mocha_rank");
            int rootDomainIndex = b_2.b(cursor, "root_domain");
            int siteIndex = b_2.b(cursor, "site");
            int thumbnailIndex = b_2.b(cursor, "thumbnail");
            int iconsIndex = b_2.b(cursor, "icons");
            int searchTermsIndex = b_2.b(cursor, "search_terms");
            int hashtagsIndex = b_2.b(cursor, "hashtags");
            int keywordsIndex = b_2.b(cursor, "keywords");
            int searchUrlIndex = b_2.b(cursor, "search_url");
            int recommendableIndex = b_2.b(cursor, "recommendable");
            ArrayList<BrandEntity> arrayList = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                int rowid = cursor.getInt(rowidIndex);
                String uid = cursor.isNull(uidIndex) ? null : cursor.getString(uidIndex);
                String type = cursor.isNull(typeIndex) ? null : cursor.getString(typeIndex);
                String title = cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex);
                String shortName = cursor.isNull(shortNameIndex) ? null : cursor.getString(shortNameIndex);
                String link = cursor.isNull(linkIndex) ? null : cursor.getString(linkIndex);
                String offerLabel = cursor.isNull(offerLabelIndex) ? null : cursor.getString(offerLabelIndex);
                String description = cursor.isNull(descriptionIndex) ? null : cursor.getString(descriptionIndex);
                int mochaRank = cursor.getInt(mochaRankIndex);
                String rootDomain = cursor.isNull(rootDomainIndex) ? null : cursor.getString(rootDomainIndex);
                String site = cursor.isNull(siteIndex) ? null : cursor.getString(siteIndex);
                String thumbnail = cursor.isNull(thumbnailIndex) ? null : cursor.getString(thumbnailIndex);
                String iconsValue = cursor.isNull(iconsIndex) ? null : cursor.getString(iconsIndex);
                DatabaseConverters databaseConverters = DatabaseConverters.INSTANCE;
                String[] icons = DatabaseConverters.splitCommaList(iconsValue);
                String[] searchTerms = DatabaseConverters.splitCommaList(cursor.isNull(searchTermsIndex) ? null : cursor.getString(searchTermsIndex));
                String[] hashtags = DatabaseConverters.splitCommaList(cursor.isNull(hashtagsIndex) ? null : cursor.getString(hashtagsIndex));
                String[] keywords = DatabaseConverters.splitCommaList(cursor.isNull(keywordsIndex) ? null : cursor.getString(keywordsIndex));
                String searchUrl = cursor.isNull(searchUrlIndex) ? null : cursor.getString(searchUrlIndex);
                Integer recommendableValue = cursor.isNull(recommendableIndex) ? null : Integer.valueOf(cursor.getInt(recommendableIndex));
                arrayList.add(new BrandEntity(rowid, uid, type, title, shortName, link, offerLabel, description, mochaRank, rootDomain, site, thumbnail, icons, searchTerms, hashtags, keywords, searchUrl, recommendableValue == null ? null : Boolean.valueOf(recommendableValue.intValue() != 0)));
            }
            // As in searchBrands, the list is empty rather than null when nothing matches.
            return arrayList;
        } finally {
            cursor.close();
            query.h();
        }
    }
}
