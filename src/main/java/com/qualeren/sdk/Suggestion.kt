/*
 * Holds one suggested text as a search result.
 */
package com.qualeren.sdk

import androidx.annotation.Keep

@Keep
public data class Suggestion(
    val text: String,
) : SearchResult {

    override fun toString(): String =
        "Suggestion(text='$text')"
}
