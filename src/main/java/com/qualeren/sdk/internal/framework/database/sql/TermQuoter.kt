package com.qualeren.sdk.internal.framework.database.sql

/**
 * Turns a term into a quoted FTS prefix match, e.g. shoe -> "shoe"*.
 */
internal class TermQuoter(private val generator: SqlQueryGenerator) : (String) -> CharSequence {
    override fun invoke(term: String): CharSequence = "\"${generator.escapeTerm(term)}\"*"
}
