/*
 * Supplies the fixed SQL that removes every triggers row, for TriggerDaoImpl.clear().
 */
package com.qualeren.sdk.internal.framework.database;

public final class TriggerDeleteAllQuery extends h1.h0_2 {
    public TriggerDeleteAllQuery(h1.b0_2 database) {
        super(database);
    }

    @Override // h1.h0_2
    public String b() {
        return "DELETE FROM triggers";
    }
}
