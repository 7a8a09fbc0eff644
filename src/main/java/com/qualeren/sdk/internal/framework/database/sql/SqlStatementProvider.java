/*
 * Stateless factory whose get returns a new SqlQueryHelper on each call; DatabaseComponent
 * memoizes it through DoubleCheck.
 */
package com.qualeren.sdk.internal.framework.database.sql;

import dagger.Factory;

public final class SqlStatementProvider implements Factory<SqlQueryHelper> {

    public static final class InstanceHolder {
        public static final SqlStatementProvider INSTANCE = new SqlStatementProvider();
    }

    @Override
    public SqlQueryHelper get() {
        return new SqlQueryHelper();
    }
}
