package com.qualeren.sdk.internal.framework.database.stemming

/**
 * Tokenizer definition for the full text search tables.
 *
 * The stemming tokenizer comes from the native SQLite extension liblibstemmer_c (requested in
 * DatabaseConfigurationOptions). The SQLite the database is opened with here cannot load native
 * extensions (see the requery stand-in), so the tables use SQLite's default FTS4 tokenizer,
 * simple: words are matched as written, without stemming.
 */
internal class Stemmer {

    /** The tokenize option of an FTS4 table. */
    fun definition(): String = "tokenize=simple"
}
