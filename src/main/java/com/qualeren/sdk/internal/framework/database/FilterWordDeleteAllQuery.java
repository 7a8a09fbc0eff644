/*
 * Supplies the fixed SQL that removes every filter_words row, for the DAO's clear().
 */
package com.qualeren.sdk.internal.framework.database;

public final class FilterWordDeleteAllQuery extends h1.h0_2 {
    public FilterWordDeleteAllQuery(h1.b0_2 database) {
        super(database);
    }

    @Override // h1.h0_2
    public String b() {
        return "DELETE FROM filter_words";
    }
}
