package com.qualeren.sdk.search.internal.viewholder

import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.runBlocking

/** Small collection helpers shared by the search and sync code. */
object SearchTextUtils {

    /** A query keyword set holding just [text], as given (not split into tokens). */
    @JvmStatic
    fun keywordSet(text: String): Set<String> = setOf(text)

    @JvmStatic
    fun <T> listOf(items: Array<T>): List<T> = items.asList()

    /** A Single that runs [block] on the subscribing thread each time it is subscribed. */
    @JvmStatic
    fun <T : Any> fromSuspend(block: suspend () -> T): Single<T> = Single.fromCallable { runBlocking { block() } }
}
