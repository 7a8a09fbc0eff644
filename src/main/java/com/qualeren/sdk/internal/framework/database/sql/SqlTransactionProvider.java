/*
 * Stateless factory whose get returns a new SqlBuilder on each call; DatabaseComponent memoizes it
 * through DoubleCheck.
 */
package com.qualeren.sdk.internal.framework.database.sql;

import dagger.Factory;

public final class SqlTransactionProvider implements Factory<SqlBuilder> {

    public static final class InstanceHolder {
        public static final SqlTransactionProvider INSTANCE = new SqlTransactionProvider();
    }

    @Override
    public SqlBuilder get() {
        return new SqlBuilder();
    }
}
