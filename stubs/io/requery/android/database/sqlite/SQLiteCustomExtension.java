// Stands for io.requery.android.database.sqlite.SQLiteCustomExtension (sqlite-android is not served): a native SQLite extension by library path and init function; the stand-in factory records it and does not load it.
package io.requery.android.database.sqlite;

public final class SQLiteCustomExtension {
    public final String path;
    public final String entryPoint;

    public SQLiteCustomExtension(String path, String entryPoint) {
        this.path = path;
        this.entryPoint = entryPoint;
    }
}
