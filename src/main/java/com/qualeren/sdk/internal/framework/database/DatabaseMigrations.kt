/*
 * Upgrades the Room SQLite schema from version 1 to 15, one Migration object per step, all
 * collected in order in migrations. Each step runs raw SQL against the SupportSQLiteDatabase that
 * Room passes in. Later steps depend on tables made by earlier ones: for example, 4→5 fills the
 * spellfix tables from the fts5vocab tables that 2→3 creates. Step 13→14 also empties and rebuilds
 * the suggestions table from statements produced by providers reached through MochaSdkInternal,
 * then resets a sync entry, so those components must be usable while the migration runs.
 */
package com.qualeren.sdk.internal.framework.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.qualeren.sdk.internal.MochaSdkInternal
import com.qualeren.sdk.internal.framework.database.di.DatabaseComponent2
import com.qualeren.sdk.internal.framework.database.sql.TableQuery
import com.qualeren.sdk.internal.framework.di.FrameworkComponent2
import com.qualeren.sdk.internal.framework.di.SqlMigrationHelper

/**
 * Contains all migrations for the Room SQLite database
 */
internal object DatabaseMigrations {

    /**
     * Apply new type of categorisation to existing entries
     *  1. Rename the 'category' column of Products to 'sector'
     *  2. Create a categories table with a rowid index for brands, products, vibes and suggestions
     */
    private val migration1To2 = object : Migration(1, 2) {
        // The rename has to come first so that products has a sector column. Each new category
        // table then points at its parent's rowid.
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("ALTER TABLE products RENAME COLUMN category TO sector")
            // ON DELETE CASCADE means deleting a brand removes its category rows, but only while
            // SQLite foreign key enforcement is on.
            database.execSQL("CREATE TABLE brands_categories (id INTEGER PRIMARY KEY NOT NULL, category TEXT NOT NULL, rowid INTEGER NOT NULL, FOREIGN KEY(rowid) REFERENCES brands(rowid) ON DELETE CASCADE)")
            database.execSQL("CREATE TABLE products_categories (id INTEGER PRIMARY KEY NOT NULL, category TEXT NOT NULL, rowid INTEGER NOT NULL, FOREIGN KEY(rowid) REFERENCES products(rowid) ON DELETE CASCADE)")
            database.execSQL("CREATE TABLE vibes_categories (id INTEGER PRIMARY KEY NOT NULL, category TEXT NOT NULL, rowid INTEGER NOT NULL, FOREIGN KEY(rowid) REFERENCES vibes(rowid) ON DELETE CASCADE)")
            database.execSQL("CREATE TABLE suggestions_categories (id INTEGER PRIMARY KEY NOT NULL, category TEXT NOT NULL, rowid INTEGER NOT NULL, FOREIGN KEY(rowid) REFERENCES suggestions(rowid) ON DELETE CASCADE)")
            // The four index statements are passed to SqlMigrationHelper.execute together with the
            // open database.
            SqlMigrationHelper.execute(
                database,
                "CREATE INDEX index_brands_categories_rowid ON brands_categories(rowid)",
                "CREATE INDEX index_products_categories_rowid ON products_categories(rowid)",
                "CREATE INDEX index_vibes_categories_rowid ON vibes_categories(rowid)",
                "CREATE INDEX index_suggestions_categories_rowid ON suggestions_categories(rowid)",
            )
        }
    }

    /**
     * Create the "vocab" tables using FTS5
     */
    private val migration2To3 = object : Migration(2, 3) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // An fts5vocab table of type 'row' gives one row per term in the named FTS5 table,
            // with columns term, doc and cnt. Step 4→5 reads the term and cnt columns.
            database.execSQL("CREATE VIRTUAL TABLE brands_vocab USING fts5vocab('brands_fts','row')")
            database.execSQL("CREATE VIRTUAL TABLE products_vocab USING fts5vocab('products_fts','row')")
            database.execSQL("CREATE VIRTUAL TABLE vibes_vocab USING fts5vocab('vibes_fts','row')")
        }
    }

    /**
     * Add advert image sizes, offer labels and featured vibes, and create the keyboard themes table
     */
    private val migration3To4 = object : Migration(3, 4) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Columns added without a default are NULL for rows that already exist.
            database.execSQL("ALTER TABLE adverts ADD COLUMN image_width INTEGER")
            database.execSQL("ALTER TABLE adverts ADD COLUMN image_height INTEGER")
            database.execSQL("ALTER TABLE brands ADD COLUMN offer_label TEXT")
            database.execSQL("ALTER TABLE products ADD COLUMN offer_label TEXT")
            database.execSQL("ALTER TABLE vibes ADD COLUMN featured INTEGER")
            database.execSQL("CREATE TABLE keyboard_themes (rowid INTEGER PRIMARY KEY NOT NULL, uid TEXT NOT NULL, json TEXT)")
            // A unique uid makes a second theme with the same uid fail to insert instead of
            // becoming a duplicate.
            database.execSQL("CREATE UNIQUE INDEX index_keyboard_themes_uid ON keyboard_themes(uid)")
        }
    }

    /**
     * Create spell fix tables using spellfix
     */
    private val migration4To5 = object : Migration(4, 5) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // The drops let this step run even if spellfix tables with these names already exist.
            database.execSQL("DROP TABLE IF EXISTS brands_spellfix")
            database.execSQL("DROP TABLE IF EXISTS products_spellfix")
            database.execSQL("DROP TABLE IF EXISTS vibes_spellfix")
            // editcost has to exist before the spellfix1 tables below name it as their
            // edit_cost_table.
            database.execSQL("CREATE TABLE editcost (iLang INT, cFrom TEXT, cTo TEXT, iCost INT)")
            database.execSQL("CREATE VIRTUAL TABLE brands_spellfix USING spellfix1(edit_cost_table=editcost)")
            // The remaining spellfix tables are created and the first two are seeded through
            // SqlMigrationHelper.execute. Each term's total occurrence count (cnt) becomes its
            // rank.
            SqlMigrationHelper.execute(
                database,
                "CREATE VIRTUAL TABLE products_spellfix USING spellfix1(edit_cost_table=editcost)",
                "CREATE VIRTUAL TABLE vibes_spellfix USING spellfix1(edit_cost_table=editcost)",
                "INSERT INTO brands_spellfix(word, rank) SELECT term, cnt FROM brands_vocab",
                "INSERT INTO products_spellfix(word, rank) SELECT term, cnt FROM products_vocab",
            )
            // Seeds vibe spellfix words from vibes_vocab, which must already exist from step 2→3.
            database.execSQL("INSERT INTO vibes_spellfix(word, rank) SELECT term, cnt FROM vibes_vocab")
        }
    }

    /**
     * Replaces the single-column rowid indexes with unique (category, rowid) indexes, so one
     * parent row can carry a given category only once.
     */
    private val migration5To6 = object : Migration(5, 6) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Each old index has to be dropped first because the new indexes reuse the same names.
            database.execSQL("DROP INDEX IF EXISTS index_brands_categories_rowid")
            database.execSQL("DROP INDEX IF EXISTS index_products_categories_rowid")
            database.execSQL("DROP INDEX IF EXISTS index_vibes_categories_rowid")
            database.execSQL("DROP INDEX IF EXISTS index_suggestions_categories_rowid")
            // If existing rows already repeat a (category, rowid) pair, this CREATE fails and the
            // whole migration fails with it.
            database.execSQL("CREATE UNIQUE INDEX index_brands_categories_rowid ON brands_categories(category, rowid)")
            database.execSQL("CREATE UNIQUE INDEX index_products_categories_rowid ON products_categories(category, rowid)")
            database.execSQL("CREATE UNIQUE INDEX index_vibes_categories_rowid ON vibes_categories(category, rowid)")
            database.execSQL("CREATE UNIQUE INDEX index_suggestions_categories_rowid ON suggestions_categories(category, rowid)")
        }
    }

    private val migration6To7 = object : Migration(6, 7) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Adds a nullable flag column, which is NULL for brands that already exist.
            database.execSQL("ALTER TABLE brands ADD COLUMN recommendable INTEGER")
        }
    }

    private val migration7To8 = object : Migration(7, 8) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // SQLite only accepts ADD COLUMN with NOT NULL when a default is given, so every
            // existing vibe gets mocha_rank 0.
            database.execSQL("ALTER TABLE vibes ADD COLUMN mocha_rank INTEGER NOT NULL DEFAULT 0")
        }
    }

    private val migration8To9 = object : Migration(8, 9) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // uid is unique and brand_uid is indexed but has no foreign key, so keywords are
            // looked up by brand uid or by keyword text.
            database.execSQL("CREATE TABLE brands_keywords (rowid INTEGER PRIMARY KEY NOT NULL, uid TEXT NOT NULL, brand_uid TEXT NOT NULL, keyword TEXT NOT NULL)")
            database.execSQL("CREATE INDEX index_brands_keywords ON brands_keywords(keyword)")
            database.execSQL("CREATE INDEX index_brands_keywords_brand_uid ON brands_keywords(brand_uid)")
            database.execSQL("CREATE UNIQUE INDEX index_brands_keywords_uid ON brands_keywords(uid)")
        }
    }

    private val migration9To10 = object : Migration(9, 10) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Mirrors step 8→9 for products, with product_uid as the link column.
            database.execSQL("CREATE TABLE products_keywords (rowid INTEGER PRIMARY KEY NOT NULL, uid TEXT NOT NULL, product_uid TEXT NOT NULL, keyword TEXT NOT NULL)")
            database.execSQL("CREATE INDEX index_products_keywords ON products_keywords(keyword)")
            database.execSQL("CREATE INDEX index_products_keywords_product_uid ON products_keywords(product_uid)")
            database.execSQL("CREATE UNIQUE INDEX index_products_keywords_uid ON products_keywords(uid)")
        }
    }

    private val migration10To11 = object : Migration(10, 11) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // The unique indexes from 5→6 begin with category, so they can't serve lookups by
            // rowid alone. These plain rowid indexes do. IF NOT EXISTS makes running the step
            // again harmless.
            database.execSQL("CREATE INDEX IF NOT EXISTS index_brands_categories_rowid_2 ON brands_categories(rowid)")
            database.execSQL("CREATE INDEX IF NOT EXISTS index_products_categories_rowid_2 ON products_categories(rowid)")
            database.execSQL("CREATE INDEX IF NOT EXISTS index_vibes_categories_rowid_2 ON vibes_categories(rowid)")
            database.execSQL("CREATE INDEX IF NOT EXISTS index_suggestions_categories_rowid_2 ON suggestions_categories(rowid)")
        }
    }

    private val migration11To12 = object : Migration(11, 12) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Existing vibes get created_at 0, because NOT NULL needs a default here.
            database.execSQL("ALTER TABLE vibes ADD COLUMN created_at INTEGER NOT NULL DEFAULT 0")
            database.execSQL("CREATE TABLE banners (rowid INTEGER PRIMARY KEY NOT NULL, uid TEXT NOT NULL, json TEXT NOT NULL)")
            database.execSQL("CREATE UNIQUE INDEX index_banners_uid ON banners(uid)")
        }
    }

    private val migration12To13 = object : Migration(12, 13) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("CREATE TABLE filter_words (rowid INTEGER PRIMARY KEY NOT NULL, name TEXT NOT NULL, diff_uid TEXT NOT NULL)")
            // The unique index is on name even though its name says uid. Inserting a duplicate
            // word fails.
            database.execSQL("CREATE UNIQUE INDEX index_filter_words_uid ON filter_words(name)")
        }
    }

    private val migration13To14 = object : Migration(13, 14) {
        override fun migrate(database: SupportSQLiteDatabase) {
            val tableName = "suggestions"
            // Every existing suggestion is deleted before the table is rebuilt from generated
            // statements.
            database.execSQL("DELETE FROM $tableName")

            // The stemmer definition supplies the fields of the rebuilt table. Both providers are
            // reached by casting MochaSdkInternal.database, so that cast must hold while this
            // migration runs.
            val stemmer = (MochaSdkInternal.database as DatabaseComponent2).stemmerProvider.get().definition()

            // TableQuery describes the suggestions table with the stemmer fields and an index on
            // uid, and sqlProvider turns it into SQL statements.
            val statements =
                (MochaSdkInternal.database as DatabaseComponent2).sqlProvider.get().createStatements(
                    TableQuery(
                        tableName = tableName,
                        fields = stemmer,
                        indexes = arrayOf("uid"),
                    ),
                )

            // Only the first seven generated statements are applied
            for (index in 0 until 7) {
                // If fewer than seven statements come back, the index lookup throws and the
                // migration fails.
                database.execSQL(statements[index])
            }

            (MochaSdkInternal.framework as FrameworkComponent2).dataSource.reset(
                "$tableName-sync",
            )
        }
    }

    private val migration14To15 = object : Migration(14, 15) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // uid is the primary key, so each vibe has at most one recent entry, and the entry is
            // removed when that vibe is deleted, provided foreign keys are enforced.
            database.execSQL(
                """
                CREATE TABLE vibes_recent (
                    uid TEXT PRIMARY KEY NOT NULL,
                    timestamp INTEGER NOT NULL,
                    FOREIGN KEY(uid) REFERENCES vibes(uid) ON DELETE CASCADE
                )
                """,
            )
        }
    }

    /**
     * All migrations in order for applying to the SQLite database
     */
    val migrations = arrayOf(
        migration1To2,
        migration2To3,
        migration3To4,
        migration4To5,
        migration5To6,
        migration6To7,
        migration7To8,
        migration8To9,
        migration9To10,
        migration10To11,
        migration11To12,
        migration12To13,
        migration13To14,
        migration14To15,
    )
}
