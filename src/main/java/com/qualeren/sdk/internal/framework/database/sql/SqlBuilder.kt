package com.qualeren.sdk.internal.framework.database.sql

/**
 * Generates the statements that create the full text search table `<table>_fts` over a content
 * table and keep it in step with that table.
 */
internal class SqlBuilder {

    /**
     * The FTS4 table reads its text from the content table by rowid. The triggers take a row's old
     * text out of the index before it is updated or deleted and put the new text in after an insert
     * or update; 'rebuild' indexes the rows already present. Migration 13 to 14 applies only the first
     * seven statements.
     */
    fun createStatements(query: TableQuery): List<String> {
        val table = query.tableName
        val fts = "${table}_fts"
        val columns = query.indexes.joinToString(", ")
        val newValues = query.indexes.joinToString(", ") { "new.$it" }
        return listOf(
            "DROP TABLE IF EXISTS $fts",
            "CREATE VIRTUAL TABLE $fts USING fts4($columns, content='$table', ${query.fields})",
            "CREATE TRIGGER IF NOT EXISTS ${table}_fts_before_update BEFORE UPDATE ON $table BEGIN " +
                "DELETE FROM $fts WHERE docid = old.rowid; END",
            "CREATE TRIGGER IF NOT EXISTS ${table}_fts_before_delete BEFORE DELETE ON $table BEGIN " +
                "DELETE FROM $fts WHERE docid = old.rowid; END",
            "CREATE TRIGGER IF NOT EXISTS ${table}_fts_after_update AFTER UPDATE ON $table BEGIN " +
                "INSERT INTO $fts(docid, $columns) VALUES (new.rowid, $newValues); END",
            "CREATE TRIGGER IF NOT EXISTS ${table}_fts_after_insert AFTER INSERT ON $table BEGIN " +
                "INSERT INTO $fts(docid, $columns) VALUES (new.rowid, $newValues); END",
            "INSERT INTO $fts($fts) VALUES ('rebuild')",
            // The word tables the sync refills (InputMethodState.clearSpellfix) and the search reads
            // (SpellfixSuggestionIterator). fts5vocab and spellfix1 do not load in this SQLite:
            // <table>_vocab reads the terms and counts of the FTS4 index through fts4aux, and
            // <table>_spellfix is an FTS4 word list without edit distances, so the search offers
            // no spelling alternatives and uses the terms as typed.
            "CREATE VIRTUAL TABLE IF NOT EXISTS ${table}_terms USING fts4aux($fts)",
            "CREATE VIEW IF NOT EXISTS ${table}_vocab AS SELECT term, occurrences AS cnt FROM ${table}_terms WHERE col = '*'",
            "CREATE VIRTUAL TABLE IF NOT EXISTS ${table}_spellfix USING fts4(word, rank, distance)",
            "CREATE TABLE IF NOT EXISTS ${table}_spellfix_vocab (id INTEGER PRIMARY KEY, word TEXT)",
        )
    }
}
