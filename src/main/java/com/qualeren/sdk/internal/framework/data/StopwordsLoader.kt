package com.qualeren.sdk.internal.framework.data

import android.content.Context

class StopwordsLoader(private val context: Context) {
    private val stopwordFiles = context.assets.list("stopwords")
    private var stopwords: Set<String>? = null
    private var language = ""

    fun getFilename(language: String) = "stopwords-$language.txt"

    fun loadStopwords(language: String): Set<String> {
        val filePath = "stopwords/" + getFilename(language)
        return context.assets.open(filePath).use { inputStream ->
            inputStream.reader().readLines().toSet()
        }
    }
}
