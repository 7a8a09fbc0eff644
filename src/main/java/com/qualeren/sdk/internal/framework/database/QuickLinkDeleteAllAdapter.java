/*
 * Returns, from b(), a statement that deletes every row of the quicklinks table.
 */
package com.qualeren.sdk.internal.framework.database;

public final class QuickLinkDeleteAllAdapter extends h1.h0_2 {
    public QuickLinkDeleteAllAdapter(h1.b0_2 sqliteDatabase) {
        super(sqliteDatabase);
    }

    @Override
    public final String b() {
        return "DELETE FROM quicklinks";
    }
}
