package com.qualeren.sdk.internal.framework.database.di;

import com.qualeren.sdk.internal.framework.database.sql.SqlBuilder;
import com.qualeren.sdk.internal.framework.database.stemming.Stemmer;

import inject.Provider;

/**
 * What the database graph hands out to the migrations.
 */
public interface DatabaseComponent2 {
    Provider<Stemmer> getStemmerProvider();

    Provider<SqlBuilder> getSqlProvider();
}
