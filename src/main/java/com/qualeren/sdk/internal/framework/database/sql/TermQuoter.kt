package com.qualeren.sdk.internal.framework.database.sql

/**
 * Turns a term into a quoted FTS4 prefix match, e.g. shoe -> "shoe*" (FTS4 reads no * after a
 * closing quote).
 */
internal class TermQuoter(private val generator: SqlQueryGenerator) : (String) -> CharSequence {
    override fun invoke(term: String): CharSequence = "\"${generator.escapeTerm(term)}*\""
}
