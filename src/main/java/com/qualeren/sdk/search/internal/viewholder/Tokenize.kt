package com.qualeren.sdk.search.internal.viewholder

/** Splits text into the tokens of the FTS "simple" tokenizer: runs of letters and digits. */
fun String.tokenize(): List<String> = split(TOKEN_SEPARATOR).filter { it.isNotEmpty() }

private val TOKEN_SEPARATOR = Regex("[^\\p{L}\\p{N}]+")
