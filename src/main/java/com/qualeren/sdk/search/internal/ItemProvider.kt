package com.qualeren.sdk.search.internal

interface ItemProvider {
    /**
     * Returns Any, so callers must check the type before casting.
     */
    fun getItem2(position: Int): Any
}
