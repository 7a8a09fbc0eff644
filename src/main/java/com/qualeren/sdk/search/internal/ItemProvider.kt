package com.qualeren.sdk.search.internal

interface ItemProvider {
    /**
     * Returns Any, so callers must check the type before casting.
     */
    fun getSearchItem(position: Int): Any
}
