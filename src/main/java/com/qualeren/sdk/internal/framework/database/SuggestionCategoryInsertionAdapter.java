/*
 * Binds one SuggestionCategoryEntity into the suggestions_categories insert run by
 * SuggestionDaoImpl.insertCategories.
 */
package com.qualeren.sdk.internal.framework.database;

public final class SuggestionCategoryInsertionAdapter extends h1.p_2<SuggestionCategoryEntity> {
    public SuggestionCategoryInsertionAdapter(h1.b0_2 database) {
        super(database);
    }

    @Override
    public String b() {
        return "INSERT OR REPLACE INTO `suggestions_categories` (`id`,`category`,`rowid`) VALUES (nullif(?, 0),?,?)";
    }

    @Override // h1.p_2
    public void d(m1.e_2 statement, SuggestionCategoryEntity suggestionCategoryEntity) {
        // An id of 0 becomes NULL through nullif; any other id is stored as given.
        statement.bindLong(1, (long) suggestionCategoryEntity.id);
        String str = suggestionCategoryEntity.category;
        if (str == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, str);
        }
        // Stored unchanged, with no nullif; searchSuggestionsFiltered joins this column to
        // suggestions.rowid.
        statement.bindLong(3, (long) suggestionCategoryEntity.rowid);
    }
}
