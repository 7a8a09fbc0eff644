/*
 * Reads and writes brands and their category links through one b0_2 handle. Each of the three
 * brand queries binds its arguments into a d0_2 statement, opens a cursor and looks up column
 * positions by name. It then builds BrandEntity objects row by row, and in finally it closes the
 * cursor and calls h() on the statement. Each write calls b(), then c(), runs its statement or
 * adapter inside try, calls r() only when that returns normally, and always reaches m() in
 * finally. searchByNameAndCategories and deleteByUids build their SQL on each call because their
 * placeholder counts follow the size of their collection argument.
 */
package com.qualeren.sdk.internal.framework.database;

import android.database.Cursor;

import h1.b0_2;
import h1.d0_2;
import i7.l0_2;
import j.f_2;
import j1.b_2;
import j1.c_2;
import m1.e_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Reads and writes the brands and brands_categories tables. All three queries map the same
 * eighteen brand columns into a BrandEntity. A column added to the table must be read in each
 * query method and also bound in BrandInsertAdapter.
 */
public final class BrandDaoImpl implements BrandDao {
    /**
     * Every method calls b() on this handle before its first statement, and the three helper
     * objects below are built on it too, so all work in this class goes to one database.
     */
    public final b0_2 __database;

    /**
     * Only insertBrands uses it, and the List<Long> that insertBrands returns is exactly what this
     * adapter's g() produces.
     */
    public final BrandInsertAdapter brandInsertAdapter;

    /**
     * Only insertCategories uses it, passing the whole list in a single e() call.
     */
    public final BrandCategoryInsertAdapter brandCategoryInsertAdapter;

    /**
     * Only clear uses it, so the delete-all SQL is kept in that object rather than written out in
     * clear.
     */
    public final BrandDeleteAllStatement brandDeleteAllStatement;

    /**
     * All three helpers are built once here, and the methods reuse these instances on every call
     * rather than creating new ones.
     */
    public BrandDaoImpl(final b0_2 database) {
        this.__database = database;
        this.brandInsertAdapter = new BrandInsertAdapter(database);
        this.brandCategoryInsertAdapter = new BrandCategoryInsertAdapter(database);
        this.brandDeleteAllStatement = new BrandDeleteAllStatement(database);
    }

    @Override
    public final List<BrandEntity> searchByName(final String pattern, final int limit) {
        // The Java literal '\\' is a single backslash in SQL, so callers must write \% and \_ to
        // match a literal percent sign or underscore in short_name. A negative limit removes the
        // cap in SQLite.
        final String _sql = "SELECT DISTINCT b.* FROM brands AS b WHERE b.short_name LIKE ? ESCAPE '\\' LIMIT ?";
        // Slot 1 takes the pattern and slot 2 the limit, matching the two question marks in order.
        final d0_2 _statement = d0_2.g(_sql, 2);
        int _argIndex = 1;
        // A null pattern binds NULL. LIKE NULL is never true, so the result is then an empty list.
        if (pattern == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, pattern);
        }
        _argIndex = 2;
        // The int limit is widened to long for binding. For example, limit 10 returns at most ten
        // brands, and limit 0 returns an empty list.
        _statement.bindLong(_argIndex, limit);
        // Binding is finished before b() and before the cursor opens, and the other two brand
        // queries keep this same order.
        __database.b();
        final Cursor _cursor = c_2.b(__database, _statement, false);
        try {
            // Column positions are looked up by name once per query, not once per row, so the
            // order of the columns in b.* does not matter.
            final int _cursorIndexOfRowid = b_2.b(_cursor, "rowid");
            final int _cursorIndexOfUid = b_2.b(_cursor, "uid");
            final int _cursorIndexOfType = b_2.b(_cursor, "type");
            final int _cursorIndexOfTitle = b_2.b(_cursor, "title");
            final int _cursorIndexOfShortName = b_2.b(_cursor, "short_name");
            final int _cursorIndexOfLink = b_2.b(_cursor, "link");
            final int _cursorIndexOfOfferLabel = b_2.b(_cursor, "offer_label");
            final int _cursorIndexOfDescription = b_2.b(_cursor, "description");
            final int _cursorIndexOfMochaRank = b_2.b(_cursor, "mocha_rank");
            final int _cursorIndexOfRootDomain = b_2.b(_cursor, "root_domain");
            final int _cursorIndexOfSite = b_2.b(_cursor, "site");
            final int _cursorIndexOfThumbnail = b_2.b(_cursor, "thumbnail");
            final int _cursorIndexOfIcons = b_2.b(_cursor, "icons");
            final int _cursorIndexOfSearchTerms = b_2.b(_cursor, "search_terms");
            final int _cursorIndexOfHashtags = b_2.b(_cursor, "hashtags");
            final int _cursorIndexOfKeywords = b_2.b(_cursor, "keywords");
            final int _cursorIndexOfSearchUrl = b_2.b(_cursor, "search_url");
            final int _cursorIndexOfRecommendable = b_2.b(_cursor, "recommendable");
            // The list is sized to the row count up front. No matching rows gives an empty list,
            // never null.
            final List<BrandEntity> _result = new ArrayList<BrandEntity>(_cursor.getCount());
            // moveToNext starts before the first row, so the first call lands on row one and an
            // empty cursor skips the loop entirely.
            while (_cursor.moveToNext()) {
                final BrandEntity _item;
                final int _tmpRowid;
                // getInt narrows to 32 bits, so rowid values must fit in an int. A NULL here reads
                // as 0.
                _tmpRowid = _cursor.getInt(_cursorIndexOfRowid);
                final String _tmpUid;
                // Each text column is tested with isNull before getString, so a NULL column maps
                // to an explicit null field. rowid and mocha_rank get no such test because they
                // are primitive ints.
                if (_cursor.isNull(_cursorIndexOfUid)) {
                    _tmpUid = null;
                } else {
                    _tmpUid = _cursor.getString(_cursorIndexOfUid);
                }
                final String _tmpType;
                if (_cursor.isNull(_cursorIndexOfType)) {
                    _tmpType = null;
                } else {
                    _tmpType = _cursor.getString(_cursorIndexOfType);
                }
                final String _tmpTitle;
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _tmpTitle = null;
                } else {
                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                }
                final String _tmpShortName;
                if (_cursor.isNull(_cursorIndexOfShortName)) {
                    _tmpShortName = null;
                } else {
                    _tmpShortName = _cursor.getString(_cursorIndexOfShortName);
                }
                final String _tmpLink;
                if (_cursor.isNull(_cursorIndexOfLink)) {
                    _tmpLink = null;
                } else {
                    _tmpLink = _cursor.getString(_cursorIndexOfLink);
                }
                final String _tmpOfferLabel;
                if (_cursor.isNull(_cursorIndexOfOfferLabel)) {
                    _tmpOfferLabel = null;
                } else {
                    _tmpOfferLabel = _cursor.getString(_cursorIndexOfOfferLabel);
                }
                final String _tmpDescription;
                if (_cursor.isNull(_cursorIndexOfDescription)) {
                    _tmpDescription = null;
                } else {
                    _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                }
                // mocha_rank is a primitive int, so a NULL rank reads as 0 and can't be told apart
                // from a stored 0.
                final int _tmpMochaRank;
                _tmpMochaRank = _cursor.getInt(_cursorIndexOfMochaRank);
                final String _tmpRootDomain;
                if (_cursor.isNull(_cursorIndexOfRootDomain)) {
                    _tmpRootDomain = null;
                } else {
                    _tmpRootDomain = _cursor.getString(_cursorIndexOfRootDomain);
                }
                final String _tmpSite;
                if (_cursor.isNull(_cursorIndexOfSite)) {
                    _tmpSite = null;
                } else {
                    _tmpSite = _cursor.getString(_cursorIndexOfSite);
                }
                final String _tmpThumbnail;
                if (_cursor.isNull(_cursorIndexOfThumbnail)) {
                    _tmpThumbnail = null;
                } else {
                    _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
                }
                final String _tmpIcons;
                if (_cursor.isNull(_cursorIndexOfIcons)) {
                    _tmpIcons = null;
                } else {
                    _tmpIcons = _cursor.getString(_cursorIndexOfIcons);
                }
                // Array columns are stored as one text value and turned back into String[] by
                // splitCommaList. A NULL column is handed to it as null.
                final String[] _tmpIcons_1 = DatabaseConverters.INSTANCE.splitCommaList(_tmpIcons);
                final String _tmpSearchTerms;
                if (_cursor.isNull(_cursorIndexOfSearchTerms)) {
                    _tmpSearchTerms = null;
                } else {
                    _tmpSearchTerms = _cursor.getString(_cursorIndexOfSearchTerms);
                }
                // search_terms, hashtags and keywords follow the same read-then-split steps as
                // icons, so every array field of BrandEntity comes from splitCommaList.
                final String[] _tmpSearchTerms_1 = DatabaseConverters.INSTANCE.splitCommaList(_tmpSearchTerms);
                final String _tmpHashtags;
                if (_cursor.isNull(_cursorIndexOfHashtags)) {
                    _tmpHashtags = null;
                } else {
                    _tmpHashtags = _cursor.getString(_cursorIndexOfHashtags);
                }
                final String[] _tmpHashtags_1 = DatabaseConverters.INSTANCE.splitCommaList(_tmpHashtags);
                final String _tmpKeywords;
                if (_cursor.isNull(_cursorIndexOfKeywords)) {
                    _tmpKeywords = null;
                } else {
                    _tmpKeywords = _cursor.getString(_cursorIndexOfKeywords);
                }
                final String[] _tmpKeywords_1 = DatabaseConverters.INSTANCE.splitCommaList(_tmpKeywords);
                final String _tmpSearchUrl;
                if (_cursor.isNull(_cursorIndexOfSearchUrl)) {
                    _tmpSearchUrl = null;
                } else {
                    _tmpSearchUrl = _cursor.getString(_cursorIndexOfSearchUrl);
                }
                // recommendable has three states: NULL stays null, 0 is false, and any other
                // integer is true. This mirrors how BrandInsertAdapter writes 1, 0 or NULL.
                final Boolean _tmpRecommendable;
                final Integer _tmp;
                if (_cursor.isNull(_cursorIndexOfRecommendable)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(_cursorIndexOfRecommendable);
                }
                // For example, a stored 1 gives true, 0 gives false, 5 also gives true, and NULL
                // stays null.
                _tmpRecommendable = _tmp == null ? null : _tmp != 0;
                // The values are passed by position, so their order must match the BrandEntity
                // constructor. Two String arguments swapped here would still compile and would
                // fill the wrong fields.
                _item = new BrandEntity(_tmpRowid, _tmpUid, _tmpType, _tmpTitle, _tmpShortName, _tmpLink, _tmpOfferLabel, _tmpDescription, _tmpMochaRank, _tmpRootDomain, _tmpSite, _tmpThumbnail, _tmpIcons_1, _tmpSearchTerms_1, _tmpHashtags_1, _tmpKeywords_1, _tmpSearchUrl, _tmpRecommendable);
                _result.add(_item);
            }
            // With no ORDER BY, the list keeps the order in which SQLite scans the rows, and rows
            // past the limit are not returned.
            return _result;
        } finally {
            // The cursor is closed and h() is called on the statement even if mapping a row
            // throws, so a failed search does not leave the cursor open.
            _cursor.close();
            _statement.h();
        }
    }

    /**
     * Matches root_domain with = rather than LIKE, so no wildcard or escape rules apply to
     * rootDomain.
     */
    @Override
    public final BrandEntity findByRootDomain(final String rootDomain) {
        // There is no ORDER BY, so if several brands share a root domain, which one comes back
        // depends on SQLite's scan order.
        final String _sql = "SELECT DISTINCT b.* FROM brands AS b WHERE b.root_domain = ?";
        final d0_2 _statement = d0_2.g(_sql, 1);
        int _argIndex = 1;
        // A null domain binds NULL, and "= NULL" never matches, so the method then returns null.
        if (rootDomain == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, rootDomain);
        }
        __database.b();
        final Cursor _cursor = c_2.b(__database, _statement, false);
        try {
            // Column positions are looked up by name as in searchByName, even though at most one
            // row is read.
            final int _cursorIndexOfRowid = b_2.b(_cursor, "rowid");
            final int _cursorIndexOfUid = b_2.b(_cursor, "uid");
            final int _cursorIndexOfType = b_2.b(_cursor, "type");
            final int _cursorIndexOfTitle = b_2.b(_cursor, "title");
            final int _cursorIndexOfShortName = b_2.b(_cursor, "short_name");
            final int _cursorIndexOfLink = b_2.b(_cursor, "link");
            final int _cursorIndexOfOfferLabel = b_2.b(_cursor, "offer_label");
            final int _cursorIndexOfDescription = b_2.b(_cursor, "description");
            final int _cursorIndexOfMochaRank = b_2.b(_cursor, "mocha_rank");
            final int _cursorIndexOfRootDomain = b_2.b(_cursor, "root_domain");
            final int _cursorIndexOfSite = b_2.b(_cursor, "site");
            final int _cursorIndexOfThumbnail = b_2.b(_cursor, "thumbnail");
            final int _cursorIndexOfIcons = b_2.b(_cursor, "icons");
            final int _cursorIndexOfSearchTerms = b_2.b(_cursor, "search_terms");
            final int _cursorIndexOfHashtags = b_2.b(_cursor, "hashtags");
            final int _cursorIndexOfKeywords = b_2.b(_cursor, "keywords");
            final int _cursorIndexOfSearchUrl = b_2.b(_cursor, "search_url");
            final int _cursorIndexOfRecommendable = b_2.b(_cursor, "recommendable");
            final BrandEntity _result;
            // Only the first row is read. No match gives null rather than an exception.
            if (_cursor.moveToFirst()) {
                final int _tmpRowid;
                // This row is mapped by the same rules as each row in searchByName: primitive
                // reads for rowid and mocha_rank, isNull tests for text, splitCommaList for the
                // four array columns and a three-state recommendable.
                _tmpRowid = _cursor.getInt(_cursorIndexOfRowid);
                final String _tmpUid;
                if (_cursor.isNull(_cursorIndexOfUid)) {
                    _tmpUid = null;
                } else {
                    _tmpUid = _cursor.getString(_cursorIndexOfUid);
                }
                final String _tmpType;
                if (_cursor.isNull(_cursorIndexOfType)) {
                    _tmpType = null;
                } else {
                    _tmpType = _cursor.getString(_cursorIndexOfType);
                }
                final String _tmpTitle;
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _tmpTitle = null;
                } else {
                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                }
                final String _tmpShortName;
                if (_cursor.isNull(_cursorIndexOfShortName)) {
                    _tmpShortName = null;
                } else {
                    _tmpShortName = _cursor.getString(_cursorIndexOfShortName);
                }
                final String _tmpLink;
                if (_cursor.isNull(_cursorIndexOfLink)) {
                    _tmpLink = null;
                } else {
                    _tmpLink = _cursor.getString(_cursorIndexOfLink);
                }
                final String _tmpOfferLabel;
                if (_cursor.isNull(_cursorIndexOfOfferLabel)) {
                    _tmpOfferLabel = null;
                } else {
                    _tmpOfferLabel = _cursor.getString(_cursorIndexOfOfferLabel);
                }
                final String _tmpDescription;
                if (_cursor.isNull(_cursorIndexOfDescription)) {
                    _tmpDescription = null;
                } else {
                    _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                }
                final int _tmpMochaRank;
                _tmpMochaRank = _cursor.getInt(_cursorIndexOfMochaRank);
                final String _tmpRootDomain;
                if (_cursor.isNull(_cursorIndexOfRootDomain)) {
                    _tmpRootDomain = null;
                } else {
                    _tmpRootDomain = _cursor.getString(_cursorIndexOfRootDomain);
                }
                final String _tmpSite;
                if (_cursor.isNull(_cursorIndexOfSite)) {
                    _tmpSite = null;
                } else {
                    _tmpSite = _cursor.getString(_cursorIndexOfSite);
                }
                final String _tmpThumbnail;
                if (_cursor.isNull(_cursorIndexOfThumbnail)) {
                    _tmpThumbnail = null;
                } else {
                    _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
                }
                final String _tmpIcons;
                if (_cursor.isNull(_cursorIndexOfIcons)) {
                    _tmpIcons = null;
                } else {
                    _tmpIcons = _cursor.getString(_cursorIndexOfIcons);
                }
                final String[] _tmpIcons_1 = DatabaseConverters.INSTANCE.splitCommaList(_tmpIcons);
                final String _tmpSearchTerms;
                if (_cursor.isNull(_cursorIndexOfSearchTerms)) {
                    _tmpSearchTerms = null;
                } else {
                    _tmpSearchTerms = _cursor.getString(_cursorIndexOfSearchTerms);
                }
                final String[] _tmpSearchTerms_1 = DatabaseConverters.INSTANCE.splitCommaList(_tmpSearchTerms);
                final String _tmpHashtags;
                if (_cursor.isNull(_cursorIndexOfHashtags)) {
                    _tmpHashtags = null;
                } else {
                    _tmpHashtags = _cursor.getString(_cursorIndexOfHashtags);
                }
                final String[] _tmpHashtags_1 = DatabaseConverters.INSTANCE.splitCommaList(_tmpHashtags);
                final String _tmpKeywords;
                if (_cursor.isNull(_cursorIndexOfKeywords)) {
                    _tmpKeywords = null;
                } else {
                    _tmpKeywords = _cursor.getString(_cursorIndexOfKeywords);
                }
                final String[] _tmpKeywords_1 = DatabaseConverters.INSTANCE.splitCommaList(_tmpKeywords);
                final String _tmpSearchUrl;
                if (_cursor.isNull(_cursorIndexOfSearchUrl)) {
                    _tmpSearchUrl = null;
                } else {
                    _tmpSearchUrl = _cursor.getString(_cursorIndexOfSearchUrl);
                }
                final Boolean _tmpRecommendable;
                final Integer _tmp;
                if (_cursor.isNull(_cursorIndexOfRecommendable)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(_cursorIndexOfRecommendable);
                }
                _tmpRecommendable = _tmp == null ? null : _tmp != 0;
                _result = new BrandEntity(_tmpRowid, _tmpUid, _tmpType, _tmpTitle, _tmpShortName, _tmpLink, _tmpOfferLabel, _tmpDescription, _tmpMochaRank, _tmpRootDomain, _tmpSite, _tmpThumbnail, _tmpIcons_1, _tmpSearchTerms_1, _tmpHashtags_1, _tmpKeywords_1, _tmpSearchUrl, _tmpRecommendable);
            } else {
                _result = null;
            }
            // Any rows after the first are left unread and are discarded when the cursor closes.
            return _result;
        } finally {
            _cursor.close();
            _statement.h();
        }
    }

    /**
     * Works like searchByName, with the same pattern and escape rule, but keeps only brands that
     * have a brands_categories row whose category is in the given set.
     */
    @Override
    public final List<BrandEntity> searchByNameAndCategories(final String pattern,
            final Set<String> categories, final int limit) {
        // The join pairs brands.rowid with the rowid column that BrandCategoryInsertAdapter fills
        // from brandRowid. DISTINCT collapses the repeated rows the join yields for a brand linked
        // to several of the given categories.
        final StringBuilder _stringBuilder = f_2.a(
                "SELECT DISTINCT b.* FROM brands AS b JOIN brands_categories AS c ON b.rowid = c.rowid WHERE b.short_name LIKE ",
                "?", " ESCAPE '\\' AND c.category IN (");
        // The placeholder count follows the set's size, so the SQL text differs from call to call
        // and is built here rather than held as a constant.
        final int _inputSize = categories.size();
        // The builder and _inputSize go in together. The text added here must hold exactly
        // _inputSize placeholders, or the slots bound below will not line up.
        l0_2.b(_stringBuilder, _inputSize);
        // LIMIT is appended after the IN list closes, which is why the limit always takes the last
        // slot.
        _stringBuilder.append(") LIMIT ");
        _stringBuilder.append("?");
        final String _sql = _stringBuilder.toString();
        // One slot for the pattern, one per category and one for the limit. With three categories
        // that is 5 slots: pattern at 1, categories at 2 to 4, limit at 5.
        final int _argCount = 1 + _inputSize + 1;
        final d0_2 _statement = d0_2.g(_sql, _argCount);
        int _argIndex = 1;
        // Slot 1 is bound first, so the category loop can start at slot 2.
        if (pattern == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, pattern);
        }
        _argIndex = 2;
        // The set's iteration order decides which slot each category takes, which has no effect on
        // an IN list. A null element binds NULL, which IN never matches.
        for (final String _item : categories) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        // This equals where the loop stopped, and it ties the limit to the last slot of the count
        // computed above.
        _argIndex = 1 + _inputSize + 1;
        // For an empty categories set the slot count is 2: the pattern at 1 and the limit at 2,
        // with the loop binding nothing.
        _statement.bindLong(_argIndex, limit);
        __database.b();
        // The cursor opens only after every slot has been bound: the pattern, each category and
        // the limit.
        final Cursor _cursor = c_2.b(__database, _statement, false);
        try {
            final int _cursorIndexOfRowid = b_2.b(_cursor, "rowid");
            final int _cursorIndexOfUid = b_2.b(_cursor, "uid");
            final int _cursorIndexOfType = b_2.b(_cursor, "type");
            final int _cursorIndexOfTitle = b_2.b(_cursor, "title");
            final int _cursorIndexOfShortName = b_2.b(_cursor, "short_name");
            final int _cursorIndexOfLink = b_2.b(_cursor, "link");
            final int _cursorIndexOfOfferLabel = b_2.b(_cursor, "offer_label");
            final int _cursorIndexOfDescription = b_2.b(_cursor, "description");
            final int _cursorIndexOfMochaRank = b_2.b(_cursor, "mocha_rank");
            final int _cursorIndexOfRootDomain = b_2.b(_cursor, "root_domain");
            final int _cursorIndexOfSite = b_2.b(_cursor, "site");
            final int _cursorIndexOfThumbnail = b_2.b(_cursor, "thumbnail");
            final int _cursorIndexOfIcons = b_2.b(_cursor, "icons");
            final int _cursorIndexOfSearchTerms = b_2.b(_cursor, "search_terms");
            final int _cursorIndexOfHashtags = b_2.b(_cursor, "hashtags");
            final int _cursorIndexOfKeywords = b_2.b(_cursor, "keywords");
            final int _cursorIndexOfSearchUrl = b_2.b(_cursor, "search_url");
            final int _cursorIndexOfRecommendable = b_2.b(_cursor, "recommendable");
            // getCount reflects the rows left after DISTINCT and LIMIT, so the list is sized to
            // exactly the entities the loop adds.
            final List<BrandEntity> _result = new ArrayList<BrandEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final BrandEntity _item_1;
                final int _tmpRowid;
                _tmpRowid = _cursor.getInt(_cursorIndexOfRowid);
                final String _tmpUid;
                if (_cursor.isNull(_cursorIndexOfUid)) {
                    _tmpUid = null;
                } else {
                    _tmpUid = _cursor.getString(_cursorIndexOfUid);
                }
                final String _tmpType;
                if (_cursor.isNull(_cursorIndexOfType)) {
                    _tmpType = null;
                } else {
                    _tmpType = _cursor.getString(_cursorIndexOfType);
                }
                final String _tmpTitle;
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _tmpTitle = null;
                } else {
                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                }
                final String _tmpShortName;
                if (_cursor.isNull(_cursorIndexOfShortName)) {
                    _tmpShortName = null;
                } else {
                    _tmpShortName = _cursor.getString(_cursorIndexOfShortName);
                }
                final String _tmpLink;
                if (_cursor.isNull(_cursorIndexOfLink)) {
                    _tmpLink = null;
                } else {
                    _tmpLink = _cursor.getString(_cursorIndexOfLink);
                }
                final String _tmpOfferLabel;
                if (_cursor.isNull(_cursorIndexOfOfferLabel)) {
                    _tmpOfferLabel = null;
                } else {
                    _tmpOfferLabel = _cursor.getString(_cursorIndexOfOfferLabel);
                }
                final String _tmpDescription;
                if (_cursor.isNull(_cursorIndexOfDescription)) {
                    _tmpDescription = null;
                } else {
                    _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                }
                final int _tmpMochaRank;
                _tmpMochaRank = _cursor.getInt(_cursorIndexOfMochaRank);
                final String _tmpRootDomain;
                if (_cursor.isNull(_cursorIndexOfRootDomain)) {
                    _tmpRootDomain = null;
                } else {
                    _tmpRootDomain = _cursor.getString(_cursorIndexOfRootDomain);
                }
                final String _tmpSite;
                if (_cursor.isNull(_cursorIndexOfSite)) {
                    _tmpSite = null;
                } else {
                    _tmpSite = _cursor.getString(_cursorIndexOfSite);
                }
                final String _tmpThumbnail;
                if (_cursor.isNull(_cursorIndexOfThumbnail)) {
                    _tmpThumbnail = null;
                } else {
                    _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
                }
                final String _tmpIcons;
                if (_cursor.isNull(_cursorIndexOfIcons)) {
                    _tmpIcons = null;
                } else {
                    _tmpIcons = _cursor.getString(_cursorIndexOfIcons);
                }
                final String[] _tmpIcons_1 = DatabaseConverters.INSTANCE.splitCommaList(_tmpIcons);
                final String _tmpSearchTerms;
                if (_cursor.isNull(_cursorIndexOfSearchTerms)) {
                    _tmpSearchTerms = null;
                } else {
                    _tmpSearchTerms = _cursor.getString(_cursorIndexOfSearchTerms);
                }
                final String[] _tmpSearchTerms_1 = DatabaseConverters.INSTANCE.splitCommaList(_tmpSearchTerms);
                final String _tmpHashtags;
                if (_cursor.isNull(_cursorIndexOfHashtags)) {
                    _tmpHashtags = null;
                } else {
                    _tmpHashtags = _cursor.getString(_cursorIndexOfHashtags);
                }
                final String[] _tmpHashtags_1 = DatabaseConverters.INSTANCE.splitCommaList(_tmpHashtags);
                final String _tmpKeywords;
                if (_cursor.isNull(_cursorIndexOfKeywords)) {
                    _tmpKeywords = null;
                } else {
                    _tmpKeywords = _cursor.getString(_cursorIndexOfKeywords);
                }
                final String[] _tmpKeywords_1 = DatabaseConverters.INSTANCE.splitCommaList(_tmpKeywords);
                final String _tmpSearchUrl;
                if (_cursor.isNull(_cursorIndexOfSearchUrl)) {
                    _tmpSearchUrl = null;
                } else {
                    _tmpSearchUrl = _cursor.getString(_cursorIndexOfSearchUrl);
                }
                final Boolean _tmpRecommendable;
                final Integer _tmp;
                if (_cursor.isNull(_cursorIndexOfRecommendable)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(_cursorIndexOfRecommendable);
                }
                _tmpRecommendable = _tmp == null ? null : _tmp != 0;
                _item_1 = new BrandEntity(_tmpRowid, _tmpUid, _tmpType, _tmpTitle, _tmpShortName, _tmpLink, _tmpOfferLabel, _tmpDescription, _tmpMochaRank, _tmpRootDomain, _tmpSite, _tmpThumbnail, _tmpIcons_1, _tmpSearchTerms_1, _tmpHashtags_1, _tmpKeywords_1, _tmpSearchUrl, _tmpRecommendable);
                _result.add(_item_1);
            }
            // The join is an inner join, so a brand with no brands_categories rows never appears
            // here, however well its short_name matches.
            return _result;
        } finally {
            _cursor.close();
            _statement.h();
        }
    }

    /**
     * Under INSERT OR REPLACE, a brand whose rowid already exists replaces that row instead of
     * failing. A rowid of 0 gets a new one.
     */
    @Override
    public final List<Long> insertBrands(final List<BrandEntity> brands) {
        __database.b();
        __database.c();
        // m() sits in finally so it runs even when an insert throws. r() is reached only after
        // every brand has been written.
        try {
            // The adapter's result is returned only after r(). If g() throws, nothing is returned
            // and m() still runs.
            final List<Long> _result = brandInsertAdapter.g(brands);
            __database.r();
            return _result;
        } finally {
            __database.m();
        }
    }

    @Override
    public final void insertCategories(final List<BrandCategory> categories) {
        __database.b();
        __database.c();
        try {
            // brands_categories declares a foreign key from rowid to brands.rowid, so each
            // category's brandRowid is meant to name a brand that is already stored, and brands go
            // in first.
            brandCategoryInsertAdapter.e(categories);
            __database.r();
        } finally {
            __database.m();
        }
    }

    /**
     * The statement is compiled on each call because the number of placeholders equals
     * uids.size(). A null uid binds NULL and matches nothing. Repeated uids are harmless.
     */
    @Override
    public final void deleteByUids(final List<String> uids) {
        // b() comes first here, before the SQL is even built.
        __database.b();
        final StringBuilder _stringBuilder = new StringBuilder();
        _stringBuilder.append("DELETE FROM brands WHERE uid IN (");
        final int _inputSize = uids.size();
        // The builder and the uid count go in together, and the loop then binds that many values
        // from slot 1. For example, three uids fill slots 1 to 3.
        l0_2.b(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final e_2 _stmt = __database.e(_sql);
        int _argIndex = 1;
        for (final String _item : uids) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        // Binding finishes before c(). Only the execution and r() sit inside the try.
        __database.c();
        try {
            // This statement deletes from brands alone. Rows in brands_categories for the deleted
            // brands go only through the ON DELETE CASCADE declared on that table.
            _stmt.executeUpdateDelete();
            __database.r();
        } finally {
            __database.m();
        }
    }

    /**
     * Deletes every row of brands only. brands_categories is not touched here.
     */
    @Override
    public final void clear() {
        __database.b();
        // The DELETE text is held in brandDeleteAllStatement, so clear builds no SQL of its own
        // and binds no arguments.
        final e_2 _stmt = brandDeleteAllStatement.a();
        __database.c();
        try {
            _stmt.executeUpdateDelete();
            __database.r();
        } finally {
            __database.m();
            // The statement is handed back to brandDeleteAllStatement last, after m(), even when
            // the delete throws.
            brandDeleteAllStatement.c(_stmt);
        }
    }

    /**
     * Counts rows of brands only, so category rows are not included.
     */
    @Override
    public final int countBrands() {
        // In SQLite, COUNT() with no argument counts all rows, like COUNT(*).
        final String _sql = "SELECT COUNT() FROM brands";
        final d0_2 _statement = d0_2.g(_sql, 0);
        __database.b();
        final Cursor _cursor = c_2.b(__database, _statement, false);
        try {
            final int _result;
            // An aggregate always yields one row, so the 0 fallback only covers an empty cursor.
            if (_cursor.moveToFirst()) {
                // The single count column is read with getInt, so the total comes back as a 32-bit
                // int.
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
}
