/*
 * Wires the database layer's bindings from a context, a preference store and a string. Raw inputs
 * are wrapped in InstanceFactory, and every derived binding is wrapped in DoubleCheck, so each
 * provider builds its value on the first get and then returns that same instance. The SQL builder,
 * SQL helper and stemmer providers, the string and a null-supplying factory feed DatabaseFactory,
 * whose builder in turn feeds the holder provider. Fields are assigned in that order because each
 * factory takes the providers assigned before it.
 */
package com.qualeren.sdk.internal.framework.database.di;

import android.content.Context;

import binding.DependencyFactory;

import com.qualeren.sdk.internal.framework.data.PreferenceStore;
import com.qualeren.sdk.internal.framework.database.DatabaseBuilder;
import com.qualeren.sdk.internal.framework.database.DatabaseFactory;
import com.qualeren.sdk.internal.framework.database.DatabaseHolder;
import com.qualeren.sdk.internal.framework.database.sql.SqlBuilder;
import com.qualeren.sdk.internal.framework.database.sql.SqlQueryHelper;
import com.qualeren.sdk.internal.framework.database.sql.SqlStatementProvider;
import com.qualeren.sdk.internal.framework.database.sql.SqlTransactionProvider;

import dagger.DoubleCheck;
import dagger.Factory;
import dagger.InstanceFactory;

import inject.Provider;

import wiring.SwitchFactory;

public final class DatabaseComponent implements DatabaseComponent2 {
    public InstanceFactory abiVersion;
    public Provider<DatabaseBuilder> apiVersionProvider;
    public Provider<DatabaseHolder> database;
    public InstanceFactory context;
    public InstanceFactory dataSource;
    public InstanceFactory emptyInstance;
    public Provider<com.qualeren.sdk.internal.framework.database.stemming.Stemmer> queryProvider;
    public Provider<SqlBuilder> sqlBuilderProvider;
    public Provider<SqlQueryHelper> sqlTransactionProvider;

    /**
     * All three arguments must be non-null, since InstanceFactory.create rejects null.
     */
    public DatabaseComponent(Context context, PreferenceStore preferenceStore, String str) {
        this.context = (InstanceFactory) InstanceFactory.create(context);
        this.dataSource = (InstanceFactory) InstanceFactory.create(preferenceStore);
        this.sqlBuilderProvider = DoubleCheck.provider(SqlTransactionProvider.InstanceHolder.INSTANCE);
        this.sqlTransactionProvider = DoubleCheck.provider(SqlStatementProvider.InstanceHolder.INSTANCE);
        this.queryProvider = DoubleCheck.provider(new SwitchFactory(this.context, 7));
        Factory create = InstanceFactory.create(str);
        this.abiVersion = (InstanceFactory) create;
        // Supplies null as the last input of DatabaseFactory.
        this.emptyInstance = InstanceFactory.NULL_INSTANCE_FACTORY;
        this.apiVersionProvider = DoubleCheck.provider(new DatabaseFactory(this.context, this.dataSource, this.sqlBuilderProvider, this.sqlTransactionProvider, this.queryProvider, create, this.emptyInstance));
        // Built from apiVersionProvider, so it must stay after that assignment.
        this.database = DoubleCheck.provider(new DependencyFactory(this.apiVersionProvider, 4));
    }

    @Override
    public Provider<com.qualeren.sdk.internal.framework.database.stemming.Stemmer> getStemmerProvider() {
        // The provider is memoized, so every Stemmer obtained through it is the same instance.
        return this.queryProvider;
    }

    @Override
    public Provider<SqlBuilder> getSqlProvider() {
        return this.sqlBuilderProvider;
    }
}
