/*
 * Declares the SQLite layout of eighteen tables and serves fourteen lazily built DAO objects over
 * it. The g method builds an anonymous callback, passes it to config.a.create together with the
 * context and name taken from config, and returns the resulting helper. In that callback, a
 * creates every table and index, and b drops the tables. The callback's d enables foreign keys on
 * each connection it receives before calling n and the registered listeners. The callback's g
 * compares each table's live layout with a layout written out in code. The outer f lists the same
 * eighteen table names, the outer d empties every table, and each DAO getter creates its object
 * once with double-checked locking on this and hands it this instance.
 */
package com.qualeren.sdk.internal.framework.database;

import android.content.Context;

import com.qualeren.sdk.internal.framework.di.SqlMigrationHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * The eighteen table names appear in five places that must agree: the CREATE statements in the
 * callback's a, the DROP list in its b, the expected layouts in its g, the name list in f and the
 * DELETE list in d. Adding or renaming a table, column or index in one place only has visible
 * effects in the others. The layout check in g then returns false, or a drop or a clear leaves a
 * table untouched.
 */
public final class Database_Impl extends Database {

    /**
     * Each DAO field stays null until its getter first runs. The getter assigns it only inside
     * synchronized(this) after checking again for null. Because the field is volatile, the
     * getter's unlocked first read sees a fully constructed object when another thread created it.
     */
    public volatile AdvertDaoImpl advertDao;

    /**
     * The field's type is AnalyticsDaoImpl, with an s, while analyticDao() returns it as
     * AnalyticDao. Renaming either side means editing both the field and the getter.
     */
    public volatile AnalyticsDaoImpl analyticDao;

    public volatile BannerDaoImpl bannerDao;

    public volatile BrandDaoImpl brandDao;

    public volatile BrandKeywordDaoImpl brandKeywordDao;

    public volatile FilterWordDaoImpl filterWordDao;

    public volatile KeyboardThemeDaoImpl keyboardThemeDao;

    public volatile ProductDaoImpl productDao;

    public volatile ProductKeywordDaoImpl productKeywordDao;

    public volatile QuickLinksDaoImpl quickLinksDao;

    public volatile SuggestionDaoImpl suggestionDao;

    public volatile TriggerDaoImpl triggerDao;

    public volatile VibeDaoImpl vibeDao;

    public volatile VibeRecentDaoImpl vibeRecentDao;

    /**
     * All schema behaviour lives in the anonymous class built here. The method itself only checks
     * the context and asks config.a for a helper, so changes to tables belong in the callback's
     * methods, not in this body.
     */
    @Override
    public final m1.b_2 g(h1.m_2 config) {
        // Two string literals follow the anonymous class as the last arguments to h1.c0_2. The
        // first is the same literal that the callback's a writes into room_master_table as
        // identity_hash. A schema edit that updates one of them and not the other leaves the two
        // out of step.
        final h1.c0_2 _openCallback = new h1.c0_2(config, new h1.c0_2.a_2(15) {
            // Creates all eighteen tables and their indexes, four statements per
            // SqlMigrationHelper.execute call, in a fixed order. Each CREATE INDEX comes after the
            // CREATE TABLE it names. Every statement uses IF NOT EXISTS, so objects that already
            // exist are skipped rather than failing. An existing table with a different layout is
            // left as it is, and the g check then reports the difference.
            @Override
            public final void a(m1.a_2 db) {
                // The adverts table keys rows by an autoincrement rowid but also keeps uid unique
                // through index_adverts_uid, so a plain insert of a second row with the same uid
                // fails. The analytics table gets no index at all, so several rows may share the
                // same uid and type. The banners table requires json to be present.
                SqlMigrationHelper.execute(db, "CREATE TABLE IF NOT EXISTS `adverts` (`rowid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uid` TEXT NOT NULL, `external_id` TEXT NOT NULL, `title` TEXT, `description` TEXT, `price` TEXT, `validFrom` TEXT, `validTo` TEXT, `rootDomain` TEXT, `image` TEXT, `image_width` INTEGER, `image_height` INTEGER, `link` TEXT)", "CREATE UNIQUE INDEX IF NOT EXISTS `index_adverts_uid` ON `adverts` (`uid`)", "CREATE TABLE IF NOT EXISTS `analytics` (`rowid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uid` TEXT NOT NULL, `type` TEXT NOT NULL, `clicks` INTEGER NOT NULL, `impressions` INTEGER NOT NULL)", "CREATE TABLE IF NOT EXISTS `banners` (`rowid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uid` TEXT NOT NULL, `json` TEXT NOT NULL)");
                // The brands_categories table has its own id key. Its rowid column is an ordinary
                // NOT NULL integer that refers to brands.rowid with ON DELETE CASCADE. For
                // example, deleting the brand whose rowid is 7 also deletes every
                // brands_categories row holding 7, provided foreign keys are on for the
                // connection.
                SqlMigrationHelper.execute(db, "CREATE UNIQUE INDEX IF NOT EXISTS `index_banners_uid` ON `banners` (`uid`)", "CREATE TABLE IF NOT EXISTS `brands` (`rowid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uid` TEXT NOT NULL, `type` TEXT NOT NULL, `title` TEXT, `short_name` TEXT, `link` TEXT, `offer_label` TEXT, `description` TEXT, `mocha_rank` INTEGER NOT NULL, `root_domain` TEXT, `site` TEXT, `thumbnail` TEXT, `icons` TEXT, `search_terms` TEXT, `hashtags` TEXT, `keywords` TEXT, `search_url` TEXT, `recommendable` INTEGER)", "CREATE UNIQUE INDEX IF NOT EXISTS `index_brands_uid` ON `brands` (`uid`)", "CREATE TABLE IF NOT EXISTS `brands_categories` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `category` TEXT NOT NULL, `rowid` INTEGER NOT NULL, FOREIGN KEY(`rowid`) REFERENCES `brands`(`rowid`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                // The unique index on (category, rowid) lets each category appear once per parent:
                // a second ('shoes', 7) row is rejected while ('shoes', 8) is accepted. The
                // separate index on rowid alone gives SQLite an index for finding child rows when
                // a brand is deleted. The brands_keywords table links to brands only through the
                // text column brand_uid and has no foreign key, so deleting a brand leaves its
                // keyword rows in place.
                SqlMigrationHelper.execute(db, "CREATE UNIQUE INDEX IF NOT EXISTS `index_brands_categories_category_rowid` ON `brands_categories` (`category`, `rowid`)", "CREATE INDEX IF NOT EXISTS `index_brands_categories_rowid` ON `brands_categories` (`rowid`)", "CREATE TABLE IF NOT EXISTS `brands_keywords` (`rowid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uid` TEXT NOT NULL, `brand_uid` TEXT NOT NULL, `keyword` TEXT NOT NULL)", "CREATE INDEX IF NOT EXISTS `index_brands_keywords_keyword` ON `brands_keywords` (`keyword`)");
                // The filter_words table makes name unique rather than a uid. Its diff_uid is
                // required but not indexed, so lookups by diff_uid scan the table.
                SqlMigrationHelper.execute(db, "CREATE INDEX IF NOT EXISTS `index_brands_keywords_brand_uid` ON `brands_keywords` (`brand_uid`)", "CREATE UNIQUE INDEX IF NOT EXISTS `index_brands_keywords_uid` ON `brands_keywords` (`uid`)", "CREATE TABLE IF NOT EXISTS `filter_words` (`rowid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `diff_uid` TEXT NOT NULL)", "CREATE UNIQUE INDEX IF NOT EXISTS `index_filter_words_name` ON `filter_words` (`name`)");
                // Unlike banners, keyboard_themes allows json to be NULL. The products table
                // follows the brands pattern with fewer columns, and only uid and mocha_rank are
                // required besides the key.
                SqlMigrationHelper.execute(db, "CREATE TABLE IF NOT EXISTS `keyboard_themes` (`rowid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uid` TEXT NOT NULL, `json` TEXT)", "CREATE UNIQUE INDEX IF NOT EXISTS `index_keyboard_themes_uid` ON `keyboard_themes` (`uid`)", "CREATE TABLE IF NOT EXISTS `products` (`rowid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uid` TEXT NOT NULL, `name` TEXT, `short_name` TEXT, `sector` TEXT, `price` TEXT, `link` TEXT, `offer_label` TEXT, `mocha_rank` INTEGER NOT NULL, `root_domain` TEXT, `site` TEXT, `thumbnail` TEXT, `logo` TEXT, `keywords` TEXT)", "CREATE UNIQUE INDEX IF NOT EXISTS `index_products_uid` ON `products` (`uid`)");
                // The products_categories table mirrors brands_categories, with the same cascade
                // from products.rowid. The products_keywords table, like brands_keywords, ties
                // rows to a product only through the text column product_uid.
                SqlMigrationHelper.execute(db, "CREATE TABLE IF NOT EXISTS `products_categories` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `category` TEXT NOT NULL, `rowid` INTEGER NOT NULL, FOREIGN KEY(`rowid`) REFERENCES `products`(`rowid`) ON UPDATE NO ACTION ON DELETE CASCADE )", "CREATE UNIQUE INDEX IF NOT EXISTS `index_products_categories_category_rowid` ON `products_categories` (`category`, `rowid`)", "CREATE INDEX IF NOT EXISTS `index_products_categories_rowid` ON `products_categories` (`rowid`)", "CREATE TABLE IF NOT EXISTS `products_keywords` (`rowid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uid` TEXT NOT NULL, `product_uid` TEXT NOT NULL, `keyword` TEXT NOT NULL)");
                // The quicklinks table is keyed by its TEXT uid instead of an integer rowid, so
                // SQLite keeps a separate hidden row id for it. The unique index_quicklinks_uid is
                // declared here and also listed in the expected layout, so it has to be kept or
                // removed in both places together.
                SqlMigrationHelper.execute(db, "CREATE INDEX IF NOT EXISTS `index_products_keywords_keyword` ON `products_keywords` (`keyword`)", "CREATE INDEX IF NOT EXISTS `index_products_keywords_product_uid` ON `products_keywords` (`product_uid`)", "CREATE UNIQUE INDEX IF NOT EXISTS `index_products_keywords_uid` ON `products_keywords` (`uid`)", "CREATE TABLE IF NOT EXISTS `quicklinks` (`uid` TEXT NOT NULL, `title` TEXT, `link` TEXT, `thumbnail` TEXT, `value` REAL, PRIMARY KEY(`uid`))");
                // The suggestions table stores value as a required INTEGER. Its category table
                // follows the same id, category and rowid pattern with a cascade from
                // suggestions.rowid.
                SqlMigrationHelper.execute(db, "CREATE UNIQUE INDEX IF NOT EXISTS `index_quicklinks_uid` ON `quicklinks` (`uid`)", "CREATE TABLE IF NOT EXISTS `suggestions` (`rowid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uid` TEXT NOT NULL, `value` INTEGER NOT NULL)", "CREATE UNIQUE INDEX IF NOT EXISTS `index_suggestions_uid` ON `suggestions` (`uid`)", "CREATE TABLE IF NOT EXISTS `suggestions_categories` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `category` TEXT NOT NULL, `rowid` INTEGER NOT NULL, FOREIGN KEY(`rowid`) REFERENCES `suggestions`(`rowid`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                // The triggers table keeps advert_id as plain nullable text with no foreign key to
                // adverts, so deleting an advert does not touch its triggers. Both
                // rate_limit_minutes and conditions are required.
                SqlMigrationHelper.execute(db, "CREATE UNIQUE INDEX IF NOT EXISTS `index_suggestions_categories_category_rowid` ON `suggestions_categories` (`category`, `rowid`)", "CREATE INDEX IF NOT EXISTS `index_suggestions_categories_rowid` ON `suggestions_categories` (`rowid`)", "CREATE TABLE IF NOT EXISTS `triggers` (`rowid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uid` TEXT NOT NULL, `advert_id` TEXT, `start_time` TEXT, `end_time` TEXT, `rate_limit_minutes` INTEGER NOT NULL, `last_displayed` TEXT, `conditions` TEXT NOT NULL)", "CREATE UNIQUE INDEX IF NOT EXISTS `index_triggers_uid` ON `triggers` (`uid`)");
                // The unique index_vibes_uid is more than a lookup aid. The vibes_recent table
                // refers to vibes(uid), and SQLite requires the parent columns of a foreign key to
                // be a primary key or to carry a unique index. Without that index, writes to
                // vibes_recent fail with a foreign-key mismatch error.
                SqlMigrationHelper.execute(db, "CREATE TABLE IF NOT EXISTS `vibes` (`rowid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uid` TEXT NOT NULL, `type` TEXT NOT NULL, `created_at` INTEGER NOT NULL, `name` TEXT, `thumbnail` TEXT, `mocha_rank` INTEGER NOT NULL, `featured` INTEGER, `creatives` TEXT, `keywords` TEXT)", "CREATE UNIQUE INDEX IF NOT EXISTS `index_vibes_uid` ON `vibes` (`uid`)", "CREATE TABLE IF NOT EXISTS `vibes_categories` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `category` TEXT NOT NULL, `rowid` INTEGER NOT NULL, FOREIGN KEY(`rowid`) REFERENCES `vibes`(`rowid`) ON UPDATE NO ACTION ON DELETE CASCADE )", "CREATE UNIQUE INDEX IF NOT EXISTS `index_vibes_categories_category_rowid` ON `vibes_categories` (`category`, `rowid`)");
                // The vibes_recent table uses uid both as its primary key and as a foreign key to
                // vibes.uid with ON DELETE CASCADE, so each vibe has at most one recent row, and
                // deleting the vibe with uid 'x' removes that row. The room_master_table
                // statements come last. INSERT OR REPLACE on the fixed id 42 overwrites the same
                // row when a runs again instead of adding another.
                SqlMigrationHelper.execute(db, "CREATE INDEX IF NOT EXISTS `index_vibes_categories_rowid` ON `vibes_categories` (`rowid`)", "CREATE TABLE IF NOT EXISTS `vibes_recent` (`uid` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`uid`), FOREIGN KEY(`uid`) REFERENCES `vibes`(`uid`) ON UPDATE NO ACTION ON DELETE CASCADE )", "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)", "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '108b79bf3ea896034a5f41a1acc8d92a')");
            }

            // Drops every table with IF EXISTS, so tables already missing are skipped without
            // error. The room_master_table table is not in the list and survives this method.
            // After the drops, it walks the inherited listener list g when that list is not null.
            @Override
            public final void b(m1.a_2 db) {
                SqlMigrationHelper.execute(db, "DROP TABLE IF EXISTS `adverts`", "DROP TABLE IF EXISTS `analytics`", "DROP TABLE IF EXISTS `banners`", "DROP TABLE IF EXISTS `brands`");
                SqlMigrationHelper.execute(db, "DROP TABLE IF EXISTS `brands_categories`", "DROP TABLE IF EXISTS `brands_keywords`", "DROP TABLE IF EXISTS `filter_words`", "DROP TABLE IF EXISTS `keyboard_themes`");
                SqlMigrationHelper.execute(db, "DROP TABLE IF EXISTS `products`", "DROP TABLE IF EXISTS `products_categories`", "DROP TABLE IF EXISTS `products_keywords`", "DROP TABLE IF EXISTS `quicklinks`");
                SqlMigrationHelper.execute(db, "DROP TABLE IF EXISTS `suggestions`", "DROP TABLE IF EXISTS `suggestions_categories`", "DROP TABLE IF EXISTS `triggers`", "DROP TABLE IF EXISTS `vibes`");
                // The last two tables go through execSQL one at a time after the groups of four.
                // Together the groups and these calls cover exactly the eighteen names created in
                // a.
                db.execSQL("DROP TABLE IF EXISTS `vibes_categories`");
                db.execSQL("DROP TABLE IF EXISTS `vibes_recent`");
                final List<h1.b0_2.b_2> _callbacks = Database_Impl.this.g;
                if (_callbacks != null) {
                    int size = _callbacks.size();
                    for (int i = 0; i < size; i++) {
                        Objects.requireNonNull(Database_Impl.this.g.get(i));
                    }
                }
            }

            // Calls a(db) on every listener in the inherited list g, in list order. A null list
            // means no listeners, and the loop is skipped.
            @Override
            public final void c(m1.a_2 db) {
                final List<h1.b0_2.b_2> _callbacks = Database_Impl.this.g;
                if (_callbacks != null) {
                    int size = _callbacks.size();
                    for (int i = 0; i < size; i++) {
                        Database_Impl.this.g.get(i).a(db);
                    }
                }
            }

            // Runs with a database handle: it stores db in the inherited field a, switches on
            // foreign keys, passes db to n, then calls b(db) on each listener in g, in list order.
            @Override
            public final void d(m1.a_2 db) {
                Database_Impl.this.a = db;
                db.execSQL("PRAGMA foreign_keys = ON");
                Database_Impl.this.n(db);
                final List<h1.b0_2.b_2> _callbacks = Database_Impl.this.g;
                if (_callbacks != null) {
                    int size = _callbacks.size();
                    for (int i = 0; i < size; i++) {
                        Database_Impl.this.g.get(i).b(db);
                    }
                }
            }

            // Compares the expected layout of every table with the one found in the database.
            @Override
            public final h1.c0_2.b_2 g(m1.a_2 db) {
                // Each table check follows the same steps. It builds a map of expected columns, a
                // set of expected foreign keys and a set of expected indexes, reads the actual
                // layout of the named table from db with j1.d_2.a, and compares the two with
                // equals. The first table that differs ends the method, so tables after it are not
                // checked in that call.
                final HashMap<String, j1.d_2.a_2> _columnsAdverts = new HashMap<String, j1.d_2.a_2>(13);
                // In each column descriptor, the boolean matches NOT NULL in the CREATE statement,
                // and the integer is 1 only for the primary-key column. Here rowid reads true, 1;
                // uid is required but not a key and reads true, 0; title is nullable and reads
                // false, 0.
                _columnsAdverts.put("rowid", new j1.d_2.a_2("rowid", "INTEGER", true, 1, null, 1));
                _columnsAdverts.put("uid", new j1.d_2.a_2("uid", "TEXT", true, 0, null, 1));
                _columnsAdverts.put("external_id", new j1.d_2.a_2("external_id", "TEXT", true, 0, null, 1));
                _columnsAdverts.put("title", new j1.d_2.a_2("title", "TEXT", false, 0, null, 1));
                _columnsAdverts.put("description", new j1.d_2.a_2("description", "TEXT", false, 0, null, 1));
                _columnsAdverts.put("price", new j1.d_2.a_2("price", "TEXT", false, 0, null, 1));
                // The adverts table spells validFrom, validTo and rootDomain in camelCase, while
                // brands and products use root_domain. Names are written as literal strings, so
                // each must match its CREATE statement character for character.
                _columnsAdverts.put("validFrom", new j1.d_2.a_2("validFrom", "TEXT", false, 0, null, 1));
                _columnsAdverts.put("validTo", new j1.d_2.a_2("validTo", "TEXT", false, 0, null, 1));
                _columnsAdverts.put("rootDomain", new j1.d_2.a_2("rootDomain", "TEXT", false, 0, null, 1));
                _columnsAdverts.put("image", new j1.d_2.a_2("image", "TEXT", false, 0, null, 1));
                _columnsAdverts.put("image_width", new j1.d_2.a_2("image_width", "INTEGER", false, 0, null, 1));
                _columnsAdverts.put("image_height", new j1.d_2.a_2("image_height", "INTEGER", false, 0, null, 1));
                // The last column of each table is not put into the map directly. It is passed,
                // with the map, to w1.j_2.a, and the set that comes back is used as the table's
                // foreign-key set. The trailing argument is 0 for tables with no foreign key and 1
                // for the four tables that add one foreign-key entry right afterwards.
                final HashSet _foreignKeysAdverts = w1.j_2.a(_columnsAdverts, "link", new j1.d_2.a_2("link", "TEXT", false, 0, null, 1), 0);
                // Index descriptors carry the index name, whether it is unique, its columns and
                // one sort order per column. The set's capacity argument equals the number of
                // indexes declared for the table, 1 here.
                final HashSet<j1.d_2.d_3> _indicesAdverts = new HashSet<j1.d_2.d_3>(1);
                _indicesAdverts.add(new j1.d_2.d_3("index_adverts_uid", true, Arrays.asList("uid"), Arrays.asList("ASC")));
                final j1.d_2 _infoAdverts = new j1.d_2("adverts", _columnsAdverts, _foreignKeysAdverts, _indicesAdverts);
                final j1.d_2 _existingAdverts = j1.d_2.a(db, "adverts");
                // On a mismatch, the false result carries a message built by h0.h_2.b. The message
                // joins the table name with its entity class name, the expected layout and the
                // layout found in db, so both can be read side by side.
                if (!_infoAdverts.equals(_existingAdverts)) {
                    return new h1.c0_2.b_2(false, h0.h_2.b("adverts(com.qualeren.sdk.internal.framework.database.AdvertEntity).\n Expected:\n",
                            _infoAdverts, "\n Found:\n", _existingAdverts));
                }
                // The analytics table has five columns and no indexes, so its index set is created
                // empty with capacity 0. The comparison still includes that empty set, so an index
                // added to analytics in a would also need an entry here.
                final HashMap<String, j1.d_2.a_2> _columnsAnalytics = new HashMap<String, j1.d_2.a_2>(5);
                _columnsAnalytics.put("rowid", new j1.d_2.a_2("rowid", "INTEGER", true, 1, null, 1));
                _columnsAnalytics.put("uid", new j1.d_2.a_2("uid", "TEXT", true, 0, null, 1));
                _columnsAnalytics.put("type", new j1.d_2.a_2("type", "TEXT", true, 0, null, 1));
                _columnsAnalytics.put("clicks", new j1.d_2.a_2("clicks", "INTEGER", true, 0, null, 1));
                final HashSet _foreignKeysAnalytics = w1.j_2.a(_columnsAnalytics, "impressions", new j1.d_2.a_2("impressions", "INTEGER", true, 0, null, 1), 0);
                final HashSet<j1.d_2.d_3> _indicesAnalytics = new HashSet<j1.d_2.d_3>(0);
                final j1.d_2 _infoAnalytics = new j1.d_2("analytics", _columnsAnalytics, _foreignKeysAnalytics, _indicesAnalytics);
                final j1.d_2 _existingAnalytics = j1.d_2.a(db, "analytics");
                if (!_infoAnalytics.equals(_existingAnalytics)) {
                    return new h1.c0_2.b_2(false, h0.h_2.b("analytics(com.qualeren.sdk.internal.framework.database.AnalyticEntity).\n Expected:\n",
                            _infoAnalytics, "\n Found:\n", _existingAnalytics));
                }
                // The json column is NOT NULL in banners, so its descriptor reads true, while the
                // same column in keyboard_themes reads false. Copying one table's block to make
                // another must keep that flag.
                final HashMap<String, j1.d_2.a_2> _columnsBanners = new HashMap<String, j1.d_2.a_2>(3);
                _columnsBanners.put("rowid", new j1.d_2.a_2("rowid", "INTEGER", true, 1, null, 1));
                _columnsBanners.put("uid", new j1.d_2.a_2("uid", "TEXT", true, 0, null, 1));
                final HashSet _foreignKeysBanners = w1.j_2.a(_columnsBanners, "json", new j1.d_2.a_2("json", "TEXT", true, 0, null, 1), 0);
                final HashSet<j1.d_2.d_3> _indicesBanners = new HashSet<j1.d_2.d_3>(1);
                _indicesBanners.add(new j1.d_2.d_3("index_banners_uid", true, Arrays.asList("uid"), Arrays.asList("ASC")));
                final j1.d_2 _infoBanners = new j1.d_2("banners", _columnsBanners, _foreignKeysBanners, _indicesBanners);
                final j1.d_2 _existingBanners = j1.d_2.a(db, "banners");
                if (!_infoBanners.equals(_existingBanners)) {
                    return new h1.c0_2.b_2(false, h0.h_2.b("banners(com.qualeren.sdk.internal.framework.database.BannerEntity).\n Expected:\n",
                            _infoBanners, "\n Found:\n", _existingBanners));
                }
                // The map's argument, 18 here, is only an initial capacity matching the column
                // count. A wrong number does not change which columns are compared.
                final HashMap<String, j1.d_2.a_2> _columnsBrands = new HashMap<String, j1.d_2.a_2>(18);
                _columnsBrands.put("rowid", new j1.d_2.a_2("rowid", "INTEGER", true, 1, null, 1));
                _columnsBrands.put("uid", new j1.d_2.a_2("uid", "TEXT", true, 0, null, 1));
                _columnsBrands.put("type", new j1.d_2.a_2("type", "TEXT", true, 0, null, 1));
                _columnsBrands.put("title", new j1.d_2.a_2("title", "TEXT", false, 0, null, 1));
                _columnsBrands.put("short_name", new j1.d_2.a_2("short_name", "TEXT", false, 0, null, 1));
                _columnsBrands.put("link", new j1.d_2.a_2("link", "TEXT", false, 0, null, 1));
                _columnsBrands.put("offer_label", new j1.d_2.a_2("offer_label", "TEXT", false, 0, null, 1));
                _columnsBrands.put("description", new j1.d_2.a_2("description", "TEXT", false, 0, null, 1));
                _columnsBrands.put("mocha_rank", new j1.d_2.a_2("mocha_rank", "INTEGER", true, 0, null, 1));
                _columnsBrands.put("root_domain", new j1.d_2.a_2("root_domain", "TEXT", false, 0, null, 1));
                _columnsBrands.put("site", new j1.d_2.a_2("site", "TEXT", false, 0, null, 1));
                _columnsBrands.put("thumbnail", new j1.d_2.a_2("thumbnail", "TEXT", false, 0, null, 1));
                _columnsBrands.put("icons", new j1.d_2.a_2("icons", "TEXT", false, 0, null, 1));
                _columnsBrands.put("search_terms", new j1.d_2.a_2("search_terms", "TEXT", false, 0, null, 1));
                _columnsBrands.put("hashtags", new j1.d_2.a_2("hashtags", "TEXT", false, 0, null, 1));
                _columnsBrands.put("keywords", new j1.d_2.a_2("keywords", "TEXT", false, 0, null, 1));
                _columnsBrands.put("search_url", new j1.d_2.a_2("search_url", "TEXT", false, 0, null, 1));
                final HashSet _foreignKeysBrands = w1.j_2.a(_columnsBrands, "recommendable", new j1.d_2.a_2("recommendable", "INTEGER", false, 0, null, 1), 0);
                final HashSet<j1.d_2.d_3> _indicesBrands = new HashSet<j1.d_2.d_3>(1);
                _indicesBrands.add(new j1.d_2.d_3("index_brands_uid", true, Arrays.asList("uid"), Arrays.asList("ASC")));
                final j1.d_2 _infoBrands = new j1.d_2("brands", _columnsBrands, _foreignKeysBrands, _indicesBrands);
                final j1.d_2 _existingBrands = j1.d_2.a(db, "brands");
                if (!_infoBrands.equals(_existingBrands)) {
                    return new h1.c0_2.b_2(false, h0.h_2.b("brands(com.qualeren.sdk.internal.framework.database.BrandEntity).\n Expected:\n",
                            _infoBrands, "\n Found:\n", _existingBrands));
                }
                // This is the first table keyed by id instead of rowid, so id carries the
                // primary-key 1. The rowid column here is a plain required integer that refers to
                // brands, and below it reads true, 0.
                final HashMap<String, j1.d_2.a_2> _columnsBrandsCategories = new HashMap<String, j1.d_2.a_2>(3);
                _columnsBrandsCategories.put("id", new j1.d_2.a_2("id", "INTEGER", true, 1, null, 1));
                _columnsBrandsCategories.put("category", new j1.d_2.a_2("category", "TEXT", true, 0, null, 1));
                final HashSet _foreignKeysBrandsCategories = w1.j_2.a(_columnsBrandsCategories, "rowid", new j1.d_2.a_2("rowid", "INTEGER", true, 0, null, 1), 1);
                // Foreign-key descriptors take the parent table, the on-delete action, the
                // on-update action, the child columns and the parent columns, in that order. This
                // one mirrors REFERENCES brands(rowid) ON UPDATE NO ACTION ON DELETE CASCADE, so
                // swapping the two action strings would describe a different key.
                _foreignKeysBrandsCategories.add(new j1.d_2.b_2("brands", "CASCADE", "NO ACTION", Arrays.asList("rowid"), Arrays.asList("rowid")));
                final HashSet<j1.d_2.d_3> _indicesBrandsCategories = new HashSet<j1.d_2.d_3>(2);
                // The composite index lists category before rowid, each ascending, in the same
                // order as its CREATE INDEX statement. The second index, on rowid alone, is marked
                // non-unique, because one brand can hold many categories.
                _indicesBrandsCategories.add(new j1.d_2.d_3("index_brands_categories_category_rowid", true, Arrays.asList("category", "rowid"), Arrays.asList("ASC", "ASC")));
                _indicesBrandsCategories.add(new j1.d_2.d_3("index_brands_categories_rowid", false, Arrays.asList("rowid"), Arrays.asList("ASC")));
                final j1.d_2 _infoBrandsCategories = new j1.d_2("brands_categories", _columnsBrandsCategories, _foreignKeysBrandsCategories, _indicesBrandsCategories);
                final j1.d_2 _existingBrandsCategories = j1.d_2.a(db, "brands_categories");
                if (!_infoBrandsCategories.equals(_existingBrandsCategories)) {
                    return new h1.c0_2.b_2(false, h0.h_2.b("brands_categories(com.qualeren.sdk.internal.framework.database.BrandCategoryEntity).\n Expected:\n",
                            _infoBrandsCategories, "\n Found:\n", _existingBrandsCategories));
                }
                // The brands_keywords table has no foreign key. The brand_uid column is only an
                // indexed text column, so the set returned with 0 gets no entries added
                // afterwards.
                final HashMap<String, j1.d_2.a_2> _columnsBrandsKeywords = new HashMap<String, j1.d_2.a_2>(4);
                _columnsBrandsKeywords.put("rowid", new j1.d_2.a_2("rowid", "INTEGER", true, 1, null, 1));
                _columnsBrandsKeywords.put("uid", new j1.d_2.a_2("uid", "TEXT", true, 0, null, 1));
                _columnsBrandsKeywords.put("brand_uid", new j1.d_2.a_2("brand_uid", "TEXT", true, 0, null, 1));
                final HashSet _foreignKeysBrandsKeywords = w1.j_2.a(_columnsBrandsKeywords, "keyword", new j1.d_2.a_2("keyword", "TEXT", true, 0, null, 1), 0);
                // Of the three indexes, only the one on uid is unique. The same keyword may
                // therefore appear for many brands, and one brand may have many keywords.
                final HashSet<j1.d_2.d_3> _indicesBrandsKeywords = new HashSet<j1.d_2.d_3>(3);
                _indicesBrandsKeywords.add(new j1.d_2.d_3("index_brands_keywords_keyword", false, Arrays.asList("keyword"), Arrays.asList("ASC")));
                _indicesBrandsKeywords.add(new j1.d_2.d_3("index_brands_keywords_brand_uid", false, Arrays.asList("brand_uid"), Arrays.asList("ASC")));
                _indicesBrandsKeywords.add(new j1.d_2.d_3("index_brands_keywords_uid", true, Arrays.asList("uid"), Arrays.asList("ASC")));
                final j1.d_2 _infoBrandsKeywords = new j1.d_2("brands_keywords", _columnsBrandsKeywords, _foreignKeysBrandsKeywords, _indicesBrandsKeywords);
                final j1.d_2 _existingBrandsKeywords = j1.d_2.a(db, "brands_keywords");
                if (!_infoBrandsKeywords.equals(_existingBrandsKeywords)) {
                    return new h1.c0_2.b_2(false, h0.h_2.b("brands_keywords(com.qualeren.sdk.internal.framework.database.BrandKeywordEntity).\n Expected:\n",
                            _infoBrandsKeywords, "\n Found:\n", _existingBrandsKeywords));
                }
                // The filter_words table enforces uniqueness on name. The required diff_uid column
                // has no index, so only one descriptor goes into the index set.
                final HashMap<String, j1.d_2.a_2> _columnsFilterWords = new HashMap<String, j1.d_2.a_2>(3);
                _columnsFilterWords.put("rowid", new j1.d_2.a_2("rowid", "INTEGER", true, 1, null, 1));
                _columnsFilterWords.put("name", new j1.d_2.a_2("name", "TEXT", true, 0, null, 1));
                final HashSet _foreignKeysFilterWords = w1.j_2.a(_columnsFilterWords, "diff_uid", new j1.d_2.a_2("diff_uid", "TEXT", true, 0, null, 1), 0);
                final HashSet<j1.d_2.d_3> _indicesFilterWords = new HashSet<j1.d_2.d_3>(1);
                _indicesFilterWords.add(new j1.d_2.d_3("index_filter_words_name", true, Arrays.asList("name"), Arrays.asList("ASC")));
                final j1.d_2 _infoFilterWords = new j1.d_2("filter_words", _columnsFilterWords, _foreignKeysFilterWords, _indicesFilterWords);
                final j1.d_2 _existingFilterWords = j1.d_2.a(db, "filter_words");
                if (!_infoFilterWords.equals(_existingFilterWords)) {
                    return new h1.c0_2.b_2(false, h0.h_2.b("filter_words(com.qualeren.sdk.internal.framework.database.FilterWordEntity).\n Expected:\n",
                            _infoFilterWords, "\n Found:\n", _existingFilterWords));
                }
                // The keyboard_themes table expects json as nullable TEXT, matching the CREATE
                // statement that omits NOT NULL for that column.
                final HashMap<String, j1.d_2.a_2> _columnsKeyboardThemes = new HashMap<String, j1.d_2.a_2>(3);
                _columnsKeyboardThemes.put("rowid", new j1.d_2.a_2("rowid", "INTEGER", true, 1, null, 1));
                _columnsKeyboardThemes.put("uid", new j1.d_2.a_2("uid", "TEXT", true, 0, null, 1));
                final HashSet _foreignKeysKeyboardThemes = w1.j_2.a(_columnsKeyboardThemes, "json", new j1.d_2.a_2("json", "TEXT", false, 0, null, 1), 0);
                final HashSet<j1.d_2.d_3> _indicesKeyboardThemes = new HashSet<j1.d_2.d_3>(1);
                _indicesKeyboardThemes.add(new j1.d_2.d_3("index_keyboard_themes_uid", true, Arrays.asList("uid"), Arrays.asList("ASC")));
                final j1.d_2 _infoKeyboardThemes = new j1.d_2("keyboard_themes", _columnsKeyboardThemes, _foreignKeysKeyboardThemes, _indicesKeyboardThemes);
                final j1.d_2 _existingKeyboardThemes = j1.d_2.a(db, "keyboard_themes");
                if (!_infoKeyboardThemes.equals(_existingKeyboardThemes)) {
                    return new h1.c0_2.b_2(false, h0.h_2.b("keyboard_themes(com.qualeren.sdk.internal.framework.database.KeyboardThemeEntity).\n Expected:\n",
                            _infoKeyboardThemes, "\n Found:\n", _existingKeyboardThemes));
                }
                // The products table repeats most brand columns but adds sector and logo and has
                // no type, icons, search_terms, hashtags, search_url or recommendable. Of the
                // non-key columns, only uid and mocha_rank read true.
                final HashMap<String, j1.d_2.a_2> _columnsProducts = new HashMap<String, j1.d_2.a_2>(14);
                _columnsProducts.put("rowid", new j1.d_2.a_2("rowid", "INTEGER", true, 1, null, 1));
                _columnsProducts.put("uid", new j1.d_2.a_2("uid", "TEXT", true, 0, null, 1));
                _columnsProducts.put("name", new j1.d_2.a_2("name", "TEXT", false, 0, null, 1));
                _columnsProducts.put("short_name", new j1.d_2.a_2("short_name", "TEXT", false, 0, null, 1));
                _columnsProducts.put("sector", new j1.d_2.a_2("sector", "TEXT", false, 0, null, 1));
                _columnsProducts.put("price", new j1.d_2.a_2("price", "TEXT", false, 0, null, 1));
                _columnsProducts.put("link", new j1.d_2.a_2("link", "TEXT", false, 0, null, 1));
                _columnsProducts.put("offer_label", new j1.d_2.a_2("offer_label", "TEXT", false, 0, null, 1));
                _columnsProducts.put("mocha_rank", new j1.d_2.a_2("mocha_rank", "INTEGER", true, 0, null, 1));
                _columnsProducts.put("root_domain", new j1.d_2.a_2("root_domain", "TEXT", false, 0, null, 1));
                _columnsProducts.put("site", new j1.d_2.a_2("site", "TEXT", false, 0, null, 1));
                _columnsProducts.put("thumbnail", new j1.d_2.a_2("thumbnail", "TEXT", false, 0, null, 1));
                _columnsProducts.put("logo", new j1.d_2.a_2("logo", "TEXT", false, 0, null, 1));
                final HashSet _foreignKeysProducts = w1.j_2.a(_columnsProducts, "keywords", new j1.d_2.a_2("keywords", "TEXT", false, 0, null, 1), 0);
                final HashSet<j1.d_2.d_3> _indicesProducts = new HashSet<j1.d_2.d_3>(1);
                _indicesProducts.add(new j1.d_2.d_3("index_products_uid", true, Arrays.asList("uid"), Arrays.asList("ASC")));
                final j1.d_2 _infoProducts = new j1.d_2("products", _columnsProducts, _foreignKeysProducts, _indicesProducts);
                final j1.d_2 _existingProducts = j1.d_2.a(db, "products");
                if (!_infoProducts.equals(_existingProducts)) {
                    return new h1.c0_2.b_2(false, h0.h_2.b("products(com.qualeren.sdk.internal.framework.database.ProductEntity).\n Expected:\n",
                            _infoProducts, "\n Found:\n", _existingProducts));
                }
                // Same layout as brands_categories, with products as the parent table. The same
                // cascade and the same two indexes are expected.
                final HashMap<String, j1.d_2.a_2> _columnsProductsCategories = new HashMap<String, j1.d_2.a_2>(3);
                _columnsProductsCategories.put("id", new j1.d_2.a_2("id", "INTEGER", true, 1, null, 1));
                _columnsProductsCategories.put("category", new j1.d_2.a_2("category", "TEXT", true, 0, null, 1));
                final HashSet _foreignKeysProductsCategories = w1.j_2.a(_columnsProductsCategories, "rowid", new j1.d_2.a_2("rowid", "INTEGER", true, 0, null, 1), 1);
                _foreignKeysProductsCategories.add(new j1.d_2.b_2("products", "CASCADE", "NO ACTION", Arrays.asList("rowid"), Arrays.asList("rowid")));
                final HashSet<j1.d_2.d_3> _indicesProductsCategories = new HashSet<j1.d_2.d_3>(2);
                _indicesProductsCategories.add(new j1.d_2.d_3("index_products_categories_category_rowid", true, Arrays.asList("category", "rowid"), Arrays.asList("ASC", "ASC")));
                _indicesProductsCategories.add(new j1.d_2.d_3("index_products_categories_rowid", false, Arrays.asList("rowid"), Arrays.asList("ASC")));
                final j1.d_2 _infoProductsCategories = new j1.d_2("products_categories", _columnsProductsCategories, _foreignKeysProductsCategories, _indicesProductsCategories);
                final j1.d_2 _existingProductsCategories = j1.d_2.a(db, "products_categories");
                if (!_infoProductsCategories.equals(_existingProductsCategories)) {
                    return new h1.c0_2.b_2(false, h0.h_2.b("products_categories(com.qualeren.sdk.internal.framework.database.ProductCategoryEntity).\n Expected:\n",
                            _infoProductsCategories, "\n Found:\n", _existingProductsCategories));
                }
                // Same layout as brands_keywords, with product_uid in place of brand_uid and no
                // foreign key.
                final HashMap<String, j1.d_2.a_2> _columnsProductsKeywords = new HashMap<String, j1.d_2.a_2>(4);
                _columnsProductsKeywords.put("rowid", new j1.d_2.a_2("rowid", "INTEGER", true, 1, null, 1));
                _columnsProductsKeywords.put("uid", new j1.d_2.a_2("uid", "TEXT", true, 0, null, 1));
                _columnsProductsKeywords.put("product_uid", new j1.d_2.a_2("product_uid", "TEXT", true, 0, null, 1));
                final HashSet _foreignKeysProductsKeywords = w1.j_2.a(_columnsProductsKeywords, "keyword", new j1.d_2.a_2("keyword", "TEXT", true, 0, null, 1), 0);
                final HashSet<j1.d_2.d_3> _indicesProductsKeywords = new HashSet<j1.d_2.d_3>(3);
                _indicesProductsKeywords.add(new j1.d_2.d_3("index_products_keywords_keyword", false, Arrays.asList("keyword"), Arrays.asList("ASC")));
                _indicesProductsKeywords.add(new j1.d_2.d_3("index_products_keywords_product_uid", false, Arrays.asList("product_uid"), Arrays.asList("ASC")));
                _indicesProductsKeywords.add(new j1.d_2.d_3("index_products_keywords_uid", true, Arrays.asList("uid"), Arrays.asList("ASC")));
                final j1.d_2 _infoProductsKeywords = new j1.d_2("products_keywords", _columnsProductsKeywords, _foreignKeysProductsKeywords, _indicesProductsKeywords);
                final j1.d_2 _existingProductsKeywords = j1.d_2.a(db, "products_keywords");
                if (!_infoProductsKeywords.equals(_existingProductsKeywords)) {
                    return new h1.c0_2.b_2(false, h0.h_2.b("products_keywords(com.qualeren.sdk.internal.framework.database.ProductKeywordEntity).\n Expected:\n",
                            _infoProductsKeywords, "\n Found:\n", _existingProductsKeywords));
                }
                final HashMap<String, j1.d_2.a_2> _columnsQuicklinks = new HashMap<String, j1.d_2.a_2>(5);
                // The quicklinks table has no rowid column. Its TEXT uid is the primary key, so
                // uid carries true, 1 here instead of the true, 0 it has in the other tables.
                _columnsQuicklinks.put("uid", new j1.d_2.a_2("uid", "TEXT", true, 1, null, 1));
                _columnsQuicklinks.put("title", new j1.d_2.a_2("title", "TEXT", false, 0, null, 1));
                _columnsQuicklinks.put("link", new j1.d_2.a_2("link", "TEXT", false, 0, null, 1));
                _columnsQuicklinks.put("thumbnail", new j1.d_2.a_2("thumbnail", "TEXT", false, 0, null, 1));
                // The value column here is the only REAL column in the schema. Its descriptor type
                // string must read REAL, not INTEGER as for suggestions.value.
                final HashSet _foreignKeysQuicklinks = w1.j_2.a(_columnsQuicklinks, "value", new j1.d_2.a_2("value", "REAL", false, 0, null, 1), 0);
                final HashSet<j1.d_2.d_3> _indicesQuicklinks = new HashSet<j1.d_2.d_3>(1);
                _indicesQuicklinks.add(new j1.d_2.d_3("index_quicklinks_uid", true, Arrays.asList("uid"), Arrays.asList("ASC")));
                final j1.d_2 _infoQuicklinks = new j1.d_2("quicklinks", _columnsQuicklinks, _foreignKeysQuicklinks, _indicesQuicklinks);
                final j1.d_2 _existingQuicklinks = j1.d_2.a(db, "quicklinks");
                if (!_infoQuicklinks.equals(_existingQuicklinks)) {
                    return new h1.c0_2.b_2(false, h0.h_2.b("quicklinks(com.qualeren.sdk.internal.framework.database.QuickLinkEntity).\n Expected:\n",
                            _infoQuicklinks, "\n Found:\n", _existingQuicklinks));
                }
                // The suggestions table holds three columns. Its required INTEGER value goes
                // through w1.j_2.a with 0, since suggestions has no foreign key of its own.
                final HashMap<String, j1.d_2.a_2> _columnsSuggestions = new HashMap<String, j1.d_2.a_2>(3);
                _columnsSuggestions.put("rowid", new j1.d_2.a_2("rowid", "INTEGER", true, 1, null, 1));
                _columnsSuggestions.put("uid", new j1.d_2.a_2("uid", "TEXT", true, 0, null, 1));
                final HashSet _foreignKeysSuggestions = w1.j_2.a(_columnsSuggestions, "value", new j1.d_2.a_2("value", "INTEGER", true, 0, null, 1), 0);
                final HashSet<j1.d_2.d_3> _indicesSuggestions = new HashSet<j1.d_2.d_3>(1);
                _indicesSuggestions.add(new j1.d_2.d_3("index_suggestions_uid", true, Arrays.asList("uid"), Arrays.asList("ASC")));
                final j1.d_2 _infoSuggestions = new j1.d_2("suggestions", _columnsSuggestions, _foreignKeysSuggestions, _indicesSuggestions);
                final j1.d_2 _existingSuggestions = j1.d_2.a(db, "suggestions");
                if (!_infoSuggestions.equals(_existingSuggestions)) {
                    return new h1.c0_2.b_2(false, h0.h_2.b("suggestions(com.qualeren.sdk.internal.framework.database.SuggestionEntity).\n Expected:\n",
                            _infoSuggestions, "\n Found:\n", _existingSuggestions));
                }
                // The suggestions_categories table follows the same category-table pattern, with
                // the cascade coming from suggestions.rowid.
                final HashMap<String, j1.d_2.a_2> _columnsSuggestionsCategories = new HashMap<String, j1.d_2.a_2>(3);
                _columnsSuggestionsCategories.put("id", new j1.d_2.a_2("id", "INTEGER", true, 1, null, 1));
                _columnsSuggestionsCategories.put("category", new j1.d_2.a_2("category", "TEXT", true, 0, null, 1));
                final HashSet _foreignKeysSuggestionsCategories = w1.j_2.a(_columnsSuggestionsCategories, "rowid", new j1.d_2.a_2("rowid", "INTEGER", true, 0, null, 1), 1);
                _foreignKeysSuggestionsCategories.add(new j1.d_2.b_2("suggestions", "CASCADE", "NO ACTION", Arrays.asList("rowid"), Arrays.asList("rowid")));
                final HashSet<j1.d_2.d_3> _indicesSuggestionsCategories = new HashSet<j1.d_2.d_3>(2);
                _indicesSuggestionsCategories.add(new j1.d_2.d_3("index_suggestions_categories_category_rowid", true, Arrays.asList("category", "rowid"), Arrays.asList("ASC", "ASC")));
                _indicesSuggestionsCategories.add(new j1.d_2.d_3("index_suggestions_categories_rowid", false, Arrays.asList("rowid"), Arrays.asList("ASC")));
                final j1.d_2 _infoSuggestionsCategories = new j1.d_2("suggestions_categories", _columnsSuggestionsCategories, _foreignKeysSuggestionsCategories, _indicesSuggestionsCategories);
                final j1.d_2 _existingSuggestionsCategories = j1.d_2.a(db, "suggestions_categories");
                if (!_infoSuggestionsCategories.equals(_existingSuggestionsCategories)) {
                    return new h1.c0_2.b_2(false, h0.h_2.b("suggestions_categories(com.qualeren.sdk.internal.framework.database.SuggestionCategoryEntity).\n Expected:\n",
                            _infoSuggestionsCategories, "\n Found:\n", _existingSuggestionsCategories));
                }
                // The triggers table has eight columns. Besides rowid and uid, only
                // rate_limit_minutes and conditions are required, so only those two read true.
                final HashMap<String, j1.d_2.a_2> _columnsTriggers = new HashMap<String, j1.d_2.a_2>(8);
                _columnsTriggers.put("rowid", new j1.d_2.a_2("rowid", "INTEGER", true, 1, null, 1));
                _columnsTriggers.put("uid", new j1.d_2.a_2("uid", "TEXT", true, 0, null, 1));
                _columnsTriggers.put("advert_id", new j1.d_2.a_2("advert_id", "TEXT", false, 0, null, 1));
                _columnsTriggers.put("start_time", new j1.d_2.a_2("start_time", "TEXT", false, 0, null, 1));
                _columnsTriggers.put("end_time", new j1.d_2.a_2("end_time", "TEXT", false, 0, null, 1));
                _columnsTriggers.put("rate_limit_minutes", new j1.d_2.a_2("rate_limit_minutes", "INTEGER", true, 0, null, 1));
                _columnsTriggers.put("last_displayed", new j1.d_2.a_2("last_displayed", "TEXT", false, 0, null, 1));
                final HashSet _foreignKeysTriggers = w1.j_2.a(_columnsTriggers, "conditions", new j1.d_2.a_2("conditions", "TEXT", true, 0, null, 1), 0);
                final HashSet<j1.d_2.d_3> _indicesTriggers = new HashSet<j1.d_2.d_3>(1);
                _indicesTriggers.add(new j1.d_2.d_3("index_triggers_uid", true, Arrays.asList("uid"), Arrays.asList("ASC")));
                final j1.d_2 _infoTriggers = new j1.d_2("triggers", _columnsTriggers, _foreignKeysTriggers, _indicesTriggers);
                final j1.d_2 _existingTriggers = j1.d_2.a(db, "triggers");
                if (!_infoTriggers.equals(_existingTriggers)) {
                    return new h1.c0_2.b_2(false, h0.h_2.b("triggers(com.qualeren.sdk.internal.framework.database.TriggerEntity).\n Expected:\n",
                            _infoTriggers, "\n Found:\n", _existingTriggers));
                }
                // The vibes table expects ten columns, with type, created_at and mocha_rank
                // required alongside rowid and uid.
                final HashMap<String, j1.d_2.a_2> _columnsVibes = new HashMap<String, j1.d_2.a_2>(10);
                _columnsVibes.put("rowid", new j1.d_2.a_2("rowid", "INTEGER", true, 1, null, 1));
                _columnsVibes.put("uid", new j1.d_2.a_2("uid", "TEXT", true, 0, null, 1));
                _columnsVibes.put("type", new j1.d_2.a_2("type", "TEXT", true, 0, null, 1));
                _columnsVibes.put("created_at", new j1.d_2.a_2("created_at", "INTEGER", true, 0, null, 1));
                _columnsVibes.put("name", new j1.d_2.a_2("name", "TEXT", false, 0, null, 1));
                _columnsVibes.put("thumbnail", new j1.d_2.a_2("thumbnail", "TEXT", false, 0, null, 1));
                _columnsVibes.put("mocha_rank", new j1.d_2.a_2("mocha_rank", "INTEGER", true, 0, null, 1));
                _columnsVibes.put("featured", new j1.d_2.a_2("featured", "INTEGER", false, 0, null, 1));
                _columnsVibes.put("creatives", new j1.d_2.a_2("creatives", "TEXT", false, 0, null, 1));
                final HashSet _foreignKeysVibes = w1.j_2.a(_columnsVibes, "keywords", new j1.d_2.a_2("keywords", "TEXT", false, 0, null, 1), 0);
                final HashSet<j1.d_2.d_3> _indicesVibes = new HashSet<j1.d_2.d_3>(1);
                _indicesVibes.add(new j1.d_2.d_3("index_vibes_uid", true, Arrays.asList("uid"), Arrays.asList("ASC")));
                final j1.d_2 _infoVibes = new j1.d_2("vibes", _columnsVibes, _foreignKeysVibes, _indicesVibes);
                final j1.d_2 _existingVibes = j1.d_2.a(db, "vibes");
                if (!_infoVibes.equals(_existingVibes)) {
                    return new h1.c0_2.b_2(false, h0.h_2.b("vibes(com.qualeren.sdk.internal.framework.database.VibeEntity).\n Expected:\n",
                            _infoVibes, "\n Found:\n", _existingVibes));
                }
                // The vibes_categories table follows the same category-table pattern, with the
                // cascade coming from vibes.rowid.
                final HashMap<String, j1.d_2.a_2> _columnsVibesCategories = new HashMap<String, j1.d_2.a_2>(3);
                _columnsVibesCategories.put("id", new j1.d_2.a_2("id", "INTEGER", true, 1, null, 1));
                _columnsVibesCategories.put("category", new j1.d_2.a_2("category", "TEXT", true, 0, null, 1));
                final HashSet _foreignKeysVibesCategories = w1.j_2.a(_columnsVibesCategories, "rowid", new j1.d_2.a_2("rowid", "INTEGER", true, 0, null, 1), 1);
                _foreignKeysVibesCategories.add(new j1.d_2.b_2("vibes", "CASCADE", "NO ACTION", Arrays.asList("rowid"), Arrays.asList("rowid")));
                final HashSet<j1.d_2.d_3> _indicesVibesCategories = new HashSet<j1.d_2.d_3>(2);
                _indicesVibesCategories.add(new j1.d_2.d_3("index_vibes_categories_category_rowid", true, Arrays.asList("category", "rowid"), Arrays.asList("ASC", "ASC")));
                _indicesVibesCategories.add(new j1.d_2.d_3("index_vibes_categories_rowid", false, Arrays.asList("rowid"), Arrays.asList("ASC")));
                final j1.d_2 _infoVibesCategories = new j1.d_2("vibes_categories", _columnsVibesCategories, _foreignKeysVibesCategories, _indicesVibesCategories);
                final j1.d_2 _existingVibesCategories = j1.d_2.a(db, "vibes_categories");
                if (!_infoVibesCategories.equals(_existingVibesCategories)) {
                    return new h1.c0_2.b_2(false, h0.h_2.b("vibes_categories(com.qualeren.sdk.internal.framework.database.VibeCategoryEntity).\n Expected:\n",
                            _infoVibesCategories, "\n Found:\n", _existingVibesCategories));
                }
                // The vibes_recent table has only two columns, with uid as its primary key (true,
                // 1). The map is therefore sized 2, and timestamp is the column routed through
                // w1.j_2.a.
                final HashMap<String, j1.d_2.a_2> _columnsVibesRecent = new HashMap<String, j1.d_2.a_2>(2);
                _columnsVibesRecent.put("uid", new j1.d_2.a_2("uid", "TEXT", true, 1, null, 1));
                // The trailing 1 matches the single foreign-key entry added on the next line.
                final HashSet _foreignKeysVibesRecent = w1.j_2.a(_columnsVibesRecent, "timestamp", new j1.d_2.a_2("timestamp", "INTEGER", true, 0, null, 1), 1);
                // Unlike the category tables, this foreign key joins on uid rather than rowid,
                // with uid on both the child and the parent side.
                _foreignKeysVibesRecent.add(new j1.d_2.b_2("vibes", "CASCADE", "NO ACTION", Arrays.asList("uid"), Arrays.asList("uid")));
                // No index is declared for vibes_recent, so its index set is empty. The primary
                // key on uid is described by the column flag rather than as an index.
                final HashSet<j1.d_2.d_3> _indicesVibesRecent = new HashSet<j1.d_2.d_3>(0);
                final j1.d_2 _infoVibesRecent = new j1.d_2("vibes_recent", _columnsVibesRecent, _foreignKeysVibesRecent, _indicesVibesRecent);
                final j1.d_2 _existingVibesRecent = j1.d_2.a(db, "vibes_recent");
                if (!_infoVibesRecent.equals(_existingVibesRecent)) {
                    return new h1.c0_2.b_2(false, h0.h_2.b("vibes_recent(com.qualeren.sdk.internal.framework.database.VibeRecentEntity).\n Expected:\n",
                            _infoVibesRecent, "\n Found:\n", _existingVibesRecent));
                }
                // This line is reached only when every one of the eighteen comparisons matched.
                // The success result carries a null message.
                return new h1.c0_2.b_2(true, null);
            }

            @Override
            public final void e() {
            }

            @Override
            public final void f(m1.a_2 db) {
                j1.c_2.a(db);
            }
        }, "108b79bf3ea896034a5f41a1acc8d92a", "d2e5b64a883410ec706910dcb6f4648e");
        // The context and name are read from config.b and config.c. A null context stops the
        // method here with IllegalArgumentException, before config.a.create is ever called.
        final Context context = config.b;
        final String name = config.c;
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        // The configuration bundles the context, the name and the callback built above, so the
        // helper created next receives that callback.
        final m1.b_2.b_3 _configuration = new m1.b_2.b_3(context, name, _openCallback, false);
        // The helper from config.a.create is returned directly. This method keeps no reference to
        // it.
        final m1.b_2 _helper = config.a.create(_configuration);
        return _helper;
    }

    /**
     * Both maps are empty, so no shadow tables and no views are declared. The eighteen names must
     * match the tables created in the callback's a.
     */
    @Override
    public final h1.t_2 f() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new h1.t_2(this, _shadowTablesMap, _viewTables, "adverts", "analytics", "banners", "brands", "brands_categories", "brands_keywords", "filter_words", "keyboard_themes", "products", "products_categories", "products_keywords", "quicklinks", "suggestions", "suggestions_categories", "triggers", "vibes", "vibes_categories", "vibes_recent");
    }

    // Empties every table, then checkpoints the WAL and vacuums once no transaction is open.
    @Override
    public final void d() {
        a();
        final m1.a_2 writableDatabase = d.getWritableDatabase();
        try {
            c();
            // Deferring foreign-key checks lets the deletes below run in any order. A constraint
            // broken partway through the list is not reported by the statement that causes it,
            // only if it still holds when the transaction commits. Parent tables such as brands
            // come before their category tables, whose rows the cascade already removes.
            writableDatabase.execSQL("PRAGMA defer_foreign_keys = TRUE");
            // The DELETE list names the same eighteen tables as f, in the same order.
            writableDatabase.execSQL("DELETE FROM `adverts`");
            writableDatabase.execSQL("DELETE FROM `analytics`");
            writableDatabase.execSQL("DELETE FROM `banners`");
            writableDatabase.execSQL("DELETE FROM `brands`");
            writableDatabase.execSQL("DELETE FROM `brands_categories`");
            writableDatabase.execSQL("DELETE FROM `brands_keywords`");
            writableDatabase.execSQL("DELETE FROM `filter_words`");
            writableDatabase.execSQL("DELETE FROM `keyboard_themes`");
            writableDatabase.execSQL("DELETE FROM `products`");
            writableDatabase.execSQL("DELETE FROM `products_categories`");
            writableDatabase.execSQL("DELETE FROM `products_keywords`");
            writableDatabase.execSQL("DELETE FROM `quicklinks`");
            writableDatabase.execSQL("DELETE FROM `suggestions`");
            writableDatabase.execSQL("DELETE FROM `suggestions_categories`");
            writableDatabase.execSQL("DELETE FROM `triggers`");
            writableDatabase.execSQL("DELETE FROM `vibes`");
            writableDatabase.execSQL("DELETE FROM `vibes_categories`");
            writableDatabase.execSQL("DELETE FROM `vibes_recent`");
            // The call to r() runs only when every DELETE succeeded. An exception from any execSQL
            // skips it and goes straight to the finally block.
            r();
        } finally {
            // The finally block runs whether the deletes succeeded or not, so m(), the checkpoint
            // and the vacuum check happen on both paths.
            m();
            writableDatabase.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses to run VACUUM inside a transaction, so it runs only when
            // inTransaction is false. If d is called while an enclosing transaction is still open
            // on this connection, the file is checkpointed but not compacted.
            if (!writableDatabase.inTransaction()) {
                writableDatabase.execSQL("VACUUM");
            }
        }
    }

    /**
     * Returns an empty list from Arrays.asList, which is fixed-size, so calling add on the result
     * throws UnsupportedOperationException.
     */
    @Override
    public final List<i1.b_2> h() {
        return Arrays.asList();
    }

    /**
     * Returns a new, empty, mutable set on each call, so no i1.a_2 class is registered and callers
     * may change their copy freely.
     */
    @Override
    public final Set<Class<? extends i1.a_2>> i() {
        return new HashSet<Class<? extends i1.a_2>>();
    }

    /**
     * Maps each of the fourteen DAO interfaces to Collections.emptyList(), which is immutable. A
     * DAO added to this class also needs its own entry here.
     */
    @Override
    public final Map<Class<?>, List<Class<?>>> j() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(AdvertDao.class, Collections.emptyList());
        _typeConvertersMap.put(AnalyticDao.class, Collections.emptyList());
        _typeConvertersMap.put(BannerDao.class, Collections.emptyList());
        _typeConvertersMap.put(BrandDao.class, Collections.emptyList());
        _typeConvertersMap.put(BrandKeywordDao.class, Collections.emptyList());
        _typeConvertersMap.put(FilterWordDao.class, Collections.emptyList());
        _typeConvertersMap.put(KeyboardThemeDao.class, Collections.emptyList());
        _typeConvertersMap.put(ProductDao.class, Collections.emptyList());
        _typeConvertersMap.put(ProductKeywordDao.class, Collections.emptyList());
        _typeConvertersMap.put(QuickLinksDao.class, Collections.emptyList());
        _typeConvertersMap.put(SuggestionDao.class, Collections.emptyList());
        _typeConvertersMap.put(TriggerDao.class, Collections.emptyList());
        _typeConvertersMap.put(VibeDao.class, Collections.emptyList());
        _typeConvertersMap.put(VibeRecentDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    /**
     * Every getter uses the same pattern: read the field without locking, lock on this, check the
     * field again, construct the implementation with this database, and return it. The first read
     * keeps the common case free of locking once the DAO exists.
     */
    @Override
    public final AdvertDao advertDao() {
        if (advertDao != null) {
            return advertDao;
        } else {
            // If two threads both find the field null before locking, the second check inside the
            // lock lets only the first of them construct an instance. The second thread then
            // returns the object the first one stored.
            synchronized(this) {
                if(advertDao == null) {
                    advertDao = new AdvertDaoImpl(this);
                }
                // The return stays inside the synchronized block, so a thread that entered the
                // slow path always returns the instance stored under the lock.
                return advertDao;
            }
        }
    }

    /**
     * The interface returned is AnalyticDao, while the class constructed is AnalyticsDaoImpl,
     * spelled with an s.
     */
    @Override
    public final AnalyticDao analyticDao() {
        if (analyticDao != null) {
            return analyticDao;
        } else {
            synchronized(this) {
                if(analyticDao == null) {
                    analyticDao = new AnalyticsDaoImpl(this);
                }
                return analyticDao;
            }
        }
    }

    @Override
    public final BannerDao bannerDao() {
        if (bannerDao != null) {
            return bannerDao;
        } else {
            synchronized(this) {
                if(bannerDao == null) {
                    bannerDao = new BannerDaoImpl(this);
                }
                return bannerDao;
            }
        }
    }

    @Override
    public final BrandDao brandDao() {
        if (brandDao != null) {
            return brandDao;
        } else {
            synchronized(this) {
                if(brandDao == null) {
                    brandDao = new BrandDaoImpl(this);
                }
                return brandDao;
            }
        }
    }

    @Override
    public final BrandKeywordDao brandKeywordDao() {
        if (brandKeywordDao != null) {
            return brandKeywordDao;
        } else {
            synchronized(this) {
                if(brandKeywordDao == null) {
                    brandKeywordDao = new BrandKeywordDaoImpl(this);
                }
                return brandKeywordDao;
            }
        }
    }

    @Override
    public final FilterWordDao filterWordDao() {
        if (filterWordDao != null) {
            return filterWordDao;
        } else {
            synchronized(this) {
                if(filterWordDao == null) {
                    filterWordDao = new FilterWordDaoImpl(this);
                }
                return filterWordDao;
            }
        }
    }

    @Override
    public final KeyboardThemeDao keyboardThemeDao() {
        if (keyboardThemeDao != null) {
            return keyboardThemeDao;
        } else {
            synchronized(this) {
                if(keyboardThemeDao == null) {
                    keyboardThemeDao = new KeyboardThemeDaoImpl(this);
                }
                return keyboardThemeDao;
            }
        }
    }

    @Override
    public final ProductDao productDao() {
        if (productDao != null) {
            return productDao;
        } else {
            synchronized(this) {
                if(productDao == null) {
                    productDao = new ProductDaoImpl(this);
                }
                return productDao;
            }
        }
    }

    @Override
    public final ProductKeywordDao productKeywordDao() {
        if (productKeywordDao != null) {
            return productKeywordDao;
        } else {
            synchronized(this) {
                if(productKeywordDao == null) {
                    productKeywordDao = new ProductKeywordDaoImpl(this);
                }
                return productKeywordDao;
            }
        }
    }

    @Override
    public final QuickLinksDao quickLinksDao() {
        if (quickLinksDao != null) {
            return quickLinksDao;
        } else {
            synchronized(this) {
                if(quickLinksDao == null) {
                    quickLinksDao = new QuickLinksDaoImpl(this);
                }
                return quickLinksDao;
            }
        }
    }

    @Override
    public final SuggestionDao suggestionDao() {
        if (suggestionDao != null) {
            return suggestionDao;
        } else {
            synchronized(this) {
                if(suggestionDao == null) {
                    suggestionDao = new SuggestionDaoImpl(this);
                }
                return suggestionDao;
            }
        }
    }

    @Override
    public final TriggerDao triggerDao() {
        if (triggerDao != null) {
            return triggerDao;
        } else {
            synchronized(this) {
                if(triggerDao == null) {
                    triggerDao = new TriggerDaoImpl(this);
                }
                return triggerDao;
            }
        }
    }

    @Override
    public final VibeDao vibeDao() {
        if (vibeDao != null) {
            return vibeDao;
        } else {
            synchronized(this) {
                if(vibeDao == null) {
                    vibeDao = new VibeDaoImpl(this);
                }
                return vibeDao;
            }
        }
    }

    /**
     * This is the last of the fourteen getters, and all of them lock on this. Creating one DAO for
     * the first time therefore briefly blocks threads creating any other, while reads of DAOs that
     * already exist never take the lock.
     */
    @Override
    public final VibeRecentDao vibeRecentDao() {
        if (vibeRecentDao != null) {
            return vibeRecentDao;
        } else {
            synchronized(this) {
                if(vibeRecentDao == null) {
                    vibeRecentDao = new VibeRecentDaoImpl(this);
                }
                return vibeRecentDao;
            }
        }
    }
}
