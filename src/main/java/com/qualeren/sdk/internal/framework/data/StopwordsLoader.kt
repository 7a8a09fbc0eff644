/*
 * Checks words against a stopword set read from assets/stopwords for the default locale's
 * language. It caches one language's set and reloads it when the default language changes.
 */
package com.qualeren.sdk.internal.framework.data

import android.content.Context

class StopwordsLoader(private val context: Context) {
    /**
     * The asset listing is read once and may be null.
     */
    private val stopwordFiles = context.assets.list("stopwords")
    private var stopwords: Set<String>? = null
    private var language = ""

    fun getFilename(language: String) = "stopwords-$language.txt"

    fun loadStopwords(language: String): Set<String> {
        val filePath = "stopwords/" + getFilename(language)
        // Each line becomes one entry as written, so matching is case-sensitive.
        return context.assets.open(filePath).use { inputStream ->
            inputStream.reader().readLines().toSet()
        }
    }

    /** True when [word] is a stopword of the default locale's language (none when it has no file). */
    fun isStopWord(word: String): Boolean {
        val current = java.util.Locale.getDefault().language
        if (stopwords == null || language != current) {
            language = current
            // A language without a file gets an empty set, so nothing counts as a stopword and no
            // open is tried.
            stopwords = if (stopwordFiles?.contains(getFilename(current)) == true) loadStopwords(current) else emptySet()
        }
        return stopwords!!.contains(word)
    }
}
