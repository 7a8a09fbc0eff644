/*
 * Supplies the fixed statement text that deletes every row of vibes; VibeDaoImpl.clear obtains and
 * executes it.
 */
package com.qualeren.sdk.internal.framework.database;

public final class VibeDeleteAllQuery extends h1.h0_2 {
    public VibeDeleteAllQuery(h1.b0_2 database) {
        super(database);
    }

    @Override
    public final String b() {
        final String _query = "DELETE FROM vibes";
        return _query;
    }
}
