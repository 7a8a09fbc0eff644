// Stands for io.requery.android.database.sqlite.SQLiteDatabaseConfiguration (sqlite-android is not served): the path, flags and extensions a database is opened with; read by the RequerySQLiteOpenHelperFactory stand-in.
package io.requery.android.database.sqlite;

import java.util.List;

public final class SQLiteDatabaseConfiguration {
    public final String path;
    public final int openFlags;
    public final List<?> customScalarFunctions;
    public final List<?> functions;
    public final List<SQLiteCustomExtension> customExtensions;

    public SQLiteDatabaseConfiguration(String path, int openFlags, List<?> customScalarFunctions, List<?> functions,
            List<SQLiteCustomExtension> customExtensions) {
        this.path = path;
        this.openFlags = openFlags;
        this.customScalarFunctions = customScalarFunctions;
        this.functions = functions;
        this.customExtensions = customExtensions;
    }
}
