package com.qualeren.sdk.search.internal.viewholder

import android.widget.TextView
import androidx.core.graphics.ColorUtils
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.runBlocking
import search.SearchTextSource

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

    /** A main-thread scope whose children fail independently of each other, as MainScope() is. */
    @JvmStatic
    fun createSource(): SearchTextSource = SearchTextSource(SupervisorJob() + Dispatchers.Main)

    /** Sets the text colour of [view] to [color] at [alphaPercent] percent opacity. */
    @JvmStatic
    fun applyTextColor(view: TextView, color: Int, alphaPercent: Int) =
        view.setTextColor(ColorUtils.setAlphaComponent(color, alphaPercent * 255 / 100))
}
