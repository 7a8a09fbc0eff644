package com.qualeren.sdk.internal.framework.database.sql

/**
 * Turns a category into a single-quoted SQL string literal for an IN list.
 */
internal object CategoryStringMapper : (String) -> CharSequence {
    override fun invoke(category: String): CharSequence = "'${category.replace("'", "''")}'"
}
