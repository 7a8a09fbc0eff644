package com.qualeren.sdk.internal.framework.database;

import h1.b0_2;
import h1.h0_2;

/**
 * Removes every row of brands. BrandDaoImpl.clear runs it.
 */
public final class BrandDeleteAllStatement extends h0_2 {
    public BrandDeleteAllStatement(final b0_2 database) {
        super(database);
    }

    @Override
    public final String b() {
        final String _query = "DELETE FROM brands";
        return _query;
    }
}
