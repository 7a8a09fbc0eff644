/*
 * Stateless factory whose get returns a new SqlQueryGenerator on each call; FrameworkComponent
 * memoizes it through DoubleCheck.
 */
package com.qualeren.sdk.internal.framework.database.sql;

import dagger.Factory;

public final class SqlRequestProvider implements Factory<SqlQueryGenerator> {

    public static final class InstanceHolder {
        public static final SqlRequestProvider INSTANCE = new SqlRequestProvider();
    }

    @Override
    public SqlQueryGenerator get() {
        return new SqlQueryGenerator();
    }
}
