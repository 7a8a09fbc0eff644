package com.qualeren.sdk

import androidx.annotation.Keep

/**
 * One result of a search: a brand, product, quick link, suggestion or vibe.
 */
@Keep
public interface SearchResult
