package com.qualeren.sdk.internal.framework.database.sql

/**
 * Builds pieces of the full text search queries.
 */
internal class SqlQueryGenerator {

    /**
     * Escapes a term placed inside a double-quoted FTS string within a single-quoted SQL literal:
     * both quote characters are doubled.
     */
    fun escapeTerm(term: String): String = term.replace("\"", "\"\"").replace("'", "''")
}
