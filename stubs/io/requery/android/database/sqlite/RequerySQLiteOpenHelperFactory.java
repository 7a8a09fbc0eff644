// Stands for io.requery.android.database.sqlite.RequerySQLiteOpenHelperFactory (sqlite-android is not served): opens through the framework SQLite with androidx.sqlite's FrameworkSQLiteOpenHelperFactory; native extensions cannot load there, so the requested ones are only recorded in requestedExtensions.
package io.requery.android.database.sqlite;

import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class RequerySQLiteOpenHelperFactory implements SupportSQLiteOpenHelper.Factory {

    /** Changes the configuration the database is opened with. */
    public interface ConfigurationOptions {
        SQLiteDatabaseConfiguration apply(SQLiteDatabaseConfiguration configuration);
    }

    /** requery's SQLiteDatabase.OPEN_READWRITE | OPEN_CREATE, its default for a new helper. */
    private static final int OPEN_READWRITE_CREATE = 0x00000002 | 0x00000004;

    private final Iterable<ConfigurationOptions> configurationOptions;

    /** The extensions the options asked for; the framework SQLite cannot load them. */
    public final List<SQLiteCustomExtension> requestedExtensions = new ArrayList<>();

    public RequerySQLiteOpenHelperFactory(Iterable<ConfigurationOptions> configurationOptions) {
        this.configurationOptions = configurationOptions;
    }

    @Override
    public SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration configuration) {
        SQLiteDatabaseConfiguration databaseConfiguration = new SQLiteDatabaseConfiguration(configuration.name,
                OPEN_READWRITE_CREATE, Collections.emptyList(), Collections.emptyList(), Collections.emptyList());
        for (ConfigurationOptions options : configurationOptions) {
            databaseConfiguration = options.apply(databaseConfiguration);
        }
        requestedExtensions.addAll(databaseConfiguration.customExtensions);
        return new FrameworkSQLiteOpenHelperFactory().create(
                SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                        .name(databaseConfiguration.path)
                        .callback(configuration.callback)
                        .build());
    }
}
