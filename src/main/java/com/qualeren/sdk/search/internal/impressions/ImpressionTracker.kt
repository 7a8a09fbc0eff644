/*
 * Counts which search results become visible in a RecyclerView and feeds them into an
 * ImpressionCounts. startTracking hooks a global-layout listener on the root view, a scroll
 * listener and an adapter observer built with reset. Each layout pass or scroll runs
 * updateTracking, which maps the visible positions to results through the adapter's ItemProvider
 * and adds them to the counts. A hidden view instead clears the tracked kinds, and every update
 * logs the totals. A second view needs stopTracking first.
 */
package com.qualeren.sdk.search.internal.impressions

import android.view.ViewTreeObserver
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.qualeren.sdk.search.internal.ItemProvider
import com.qualeren.sdk.search.internal.SearchItem
import logging.Logger.log
import text.ChangeNotifier

internal class ImpressionTracker(private val searchImpressions: ImpressionCounts) :
    ViewTreeObserver.OnGlobalLayoutListener {

    private var recyclerView: RecyclerView? = null
    private val adapterObserver = ChangeNotifier(this::reset)
    private val scrollListener = ImpressionScrollListener(this::updateTracking)
    /**
     * Only these kinds are cleared by reset, while addImpressions still records all five kinds.
     */
    private var trackedTypes: Set<ImpressionCounts.ImpressionType> = setOf()

    fun stopTracking() {
        recyclerView?.let {
            // Removes the three hooks added in startTracking. When nothing is being tracked this
            // block is skipped.
            it.rootView.viewTreeObserver?.removeOnGlobalLayoutListener(this)
            it.adapter?.unregisterAdapterDataObserver(adapterObserver)
            it.removeOnScrollListener(scrollListener)
        }

        recyclerView = null
    }

    fun startTracking(
        recyclerView: RecyclerView,
        trackedTypes: Set<ImpressionCounts.ImpressionType>,
    ) {
        // error throws IllegalStateException, so one tracker follows at most one view.
        if (this.recyclerView != null) {
            error("already tracking another view")
        }

        this.recyclerView = recyclerView
        this.trackedTypes = trackedTypes
        // The root view's observer fires on layout anywhere in the window, not only on the list's
        // own layout.
        recyclerView.rootView.viewTreeObserver?.addOnGlobalLayoutListener(this)
        recyclerView.addOnScrollListener(scrollListener)
        recyclerView.adapter?.registerAdapterDataObserver(adapterObserver)
    }

    private fun updateTracking() {
        // isShown is false if the view or any ancestor is not visible. In that case counts for the
        // tracked kinds are cleared instead of added.
        if (recyclerView?.isShown == true) {

            // A missing or unsupported layout manager returns here, skipping the log.
            val firstIndex = recyclerView?.layoutManager?.getFirstVisiblePosition() ?: return
            if (firstIndex == RecyclerView.NO_POSITION) return

            val lastVisPos = recyclerView?.layoutManager?.getLastVisiblePosition() ?: return
            if (lastVisPos == RecyclerView.NO_POSITION) return

            // Example: first 2 and last 5 read positions 2, 3, 4 and 5. An adapter that is not an
            // ItemProvider yields an empty list.
            val visibleItems = (firstIndex..lastVisPos).mapNotNull {
                val adapter = recyclerView?.adapter as? ItemProvider
                adapter?.getSearchItem(it)
            }

            // Items other than Result are passed through unchanged, so they count only if their
            // type matches one that ImpressionCounts checks.
            val visibleResults = visibleItems.map { item ->
                when (item) {
                    is SearchItem.Result -> item.result
                    else -> item
                }
            }

            searchImpressions.addImpressions(visibleResults)

        } else {
            reset()
        }

        logImpressions(searchImpressions)
    }

    private fun reset() {
        trackedTypes.forEach {
            searchImpressions.counts[it] = listOf()
        }
    }

    private fun logImpressions(impressions: ImpressionCounts) {
        log("-->impressions")
        log("\tsuggestions = ${impressions.suggestionCount}")
        log("\tbrands = ${impressions.brandCount}")
        log("\tproducts = ${impressions.productCount}")
        log("\tquick links = ${impressions.quickLinkCount}")
        log("\trecent searches = ${impressions.recentSearchCount}")
        log("<--impressions")
    }

    // view tree observer callbacks

    override fun onGlobalLayout() {
        updateTracking()
    }

    /**
     * RecyclerView scroll listener that exposes a backhook that is triggered on every scroll.
     */
    class ImpressionScrollListener(
        private val scrollCallback: () -> Unit,
    ) : RecyclerView.OnScrollListener() {

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            scrollCallback.invoke()
        }
    }
}

/**
 * Grid and linear managers report their first visible item, and any other manager yields null,
 * which makes updateTracking return.
 */
private fun RecyclerView.LayoutManager.getFirstVisiblePosition(): Int? = when (this) {
    is GridLayoutManager -> findFirstVisibleItemPosition()
    is LinearLayoutManager -> findFirstVisibleItemPosition()
    else -> null
}

/**
 * Same rule for the last visible item, so the range is read only when both ends are known.
 */
private fun RecyclerView.LayoutManager.getLastVisiblePosition(): Int? = when (this) {
    is GridLayoutManager -> findLastVisibleItemPosition()
    is LinearLayoutManager -> findLastVisibleItemPosition()
    else -> null
}
