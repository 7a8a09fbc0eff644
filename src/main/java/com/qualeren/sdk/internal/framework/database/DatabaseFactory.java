/*
 * Builds a DatabaseBuilder from seven injected providers. Each call to get() asks every provider
 * for a value and passes the seven values to the DatabaseBuilder constructor in a fixed order.
 * Whether repeated calls share instances depends on what the providers return.
 */
package com.qualeren.sdk.internal.framework.database;

import android.content.Context;
import com.qualeren.sdk.internal.framework.data.PreferenceStore;
import com.qualeren.sdk.internal.framework.database.sql.SqlBuilder;
import com.qualeren.sdk.internal.framework.database.sql.SqlQueryHelper;
import com.qualeren.sdk.internal.framework.database.stemming.Stemmer;
import inject.Provider;
import di.Factory;
import kotlin.Unit;
import room.SqliteDatabase;
import kotlin.jvm.functions.Function1;

public final class DatabaseFactory implements Factory<DatabaseBuilder> {
    public final Provider<Context> contextProvider;
    public final Provider<PreferenceStore> dataProvider;
    public final Provider<SqlBuilder> sqlProvider;
    public final Provider<SqlQueryHelper> queryHelperProvider;
    public final Provider<Stemmer> stemmerProvider;
    public final Provider<String> databasePathProvider;
    /**
     * Supplies a function over a SqliteDatabase.Builder<Database> that DatabaseBuilder receives as
     * its last argument.
     */
    public final Provider<Function1<? super SqliteDatabase.Builder<Database>, Unit>> callbackProvider;

    public DatabaseFactory(Provider<Context> provider, Provider<PreferenceStore> provider2, Provider<SqlBuilder> provider3, Provider<SqlQueryHelper> provider4, Provider<Stemmer> provider5, Provider<String> provider6, Provider<Function1<? super SqliteDatabase.Builder<Database>, Unit>> provider7) {
        this.contextProvider = provider;
        this.dataProvider = provider2;
        this.sqlProvider = provider3;
        this.queryHelperProvider = provider4;
        this.stemmerProvider = provider5;
        this.databasePathProvider = provider6;
        this.callbackProvider = provider7;
    }

    /**
     * A new DatabaseBuilder is made on every call; the argument order has to match its
     * constructor, which is why each provider keeps a separate field.
     */
    @Override
    public DatabaseBuilder get() {
        return new DatabaseBuilder(this.contextProvider.get(), this.dataProvider.get(), this.sqlProvider.get(), this.queryHelperProvider.get(), this.stemmerProvider.get(), this.databasePathProvider.get(), this.callbackProvider.get());
    }
}
