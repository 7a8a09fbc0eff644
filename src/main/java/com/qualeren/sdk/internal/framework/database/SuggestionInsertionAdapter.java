/*
 * Binds one SuggestionEntity into the suggestions insert run by
 * SuggestionDaoImpl.insertSuggestions.
 */
package com.qualeren.sdk.internal.framework.database;

public final class SuggestionInsertionAdapter extends h1.p_2<SuggestionEntity> {
    public SuggestionInsertionAdapter(h1.b0_2 database) {
        super(database);
    }

    @Override
    public String b() {
        // An id of 0 becomes NULL, so SQLite assigns a rowid; a non-zero id that is already stored
        // replaces that row under OR REPLACE.
        return "INSERT OR REPLACE INTO `suggestions` (`rowid`,`uid`,`value`) VALUES (nullif(?, 0),?,?)";
    }

    @Override // h1.p_2
    public void d(m1.e_2 statement, SuggestionEntity suggestionEntity) {
        statement.bindLong(1, (long) suggestionEntity.id);
        String str = suggestionEntity.uid;
        if (str == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, str);
        }
        statement.bindLong(3, (long) suggestionEntity.value);
    }
}
