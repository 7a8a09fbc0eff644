/*
 * Gives the requery SQLite open helper factory a configuration hook: when the factory calls apply,
 * it gets a new configuration for databasePath with two native extensions listed.
 */
package com.qualeren.sdk.internal.framework.database;

import io.requery.android.database.sqlite.RequerySQLiteOpenHelperFactory;
import io.requery.android.database.sqlite.SQLiteCustomExtension;
import io.requery.android.database.sqlite.SQLiteDatabaseConfiguration;

import java.util.Arrays;
import java.util.Collections;

public final class DatabaseConfigurationOptions implements RequerySQLiteOpenHelperFactory.ConfigurationOptions {
    /**
     * File path that every configuration built by apply opens.
     */
    public final String databasePath;
    
    public DatabaseConfigurationOptions(final String databasePath) {
        super();
        this.databasePath = databasePath;
    }
    
    /**
     * The incoming configuration is not modified or read; a new one is built from databasePath, so
     * settings on it are not carried over.
     */
    @Override
    public SQLiteDatabaseConfiguration apply(final SQLiteDatabaseConfiguration it) {
        final String databasePath = this.databasePath;
        // Loads the stemmer and spellfix SQLite extensions into the new configuration
        return new SQLiteDatabaseConfiguration(databasePath, 32774, Collections.emptyList(), Collections.emptyList(), Arrays.asList(new SQLiteCustomExtension[] {
            new SQLiteCustomExtension("liblibstemmer_c", "sqlite3_extension_init"),
            new SQLiteCustomExtension("libspellfix1_c", "sqlite3_spellfix_init")
        }));
    }
}
