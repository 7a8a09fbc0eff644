package com.qualeren.sdk.search.internal

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.calsara.keemojikeyboard.keyboard.R

/** For Suggestion List: Exposes dimensions of Suggestion List elements. */
internal class SearchListDimens(
    context: Context,
    val recyclerView: RecyclerView
) {
    /**
     * Each value is a whole pixel count from getDimensionPixelSize, fixed when the object is
     * built.
     */
    val brandHeight: Int =
        context.resources.getDimensionPixelSize(R.dimen.mocha_suggestion_brand_height)
    val productHeight: Int =
        context.resources.getDimensionPixelSize(R.dimen.mocha_suggestion_product_height)
    /**
     * This is the same dimension resource that SearchWidgetDimens reads.
     */
    val suggestionHeight: Int =
        context.resources.getDimensionPixelSize(R.dimen.mocha_search_widget_suggestion_height)
    val separatorHeight: Int =
        context.resources.getDimensionPixelSize(R.dimen.mocha_search_widget_separator_height)
    val separatorTopMargin: Int =
        context.resources.getDimensionPixelSize(R.dimen.mocha_search_widget_separator_top_margin)
    val separatorBottomMargin: Int =
        context.resources.getDimensionPixelSize(R.dimen.mocha_search_widget_separator_bottom_margin)

    /**
     * The leading results whose rows fit between the list's top and the bottom of its parent; all
     * of them before the parent has been laid out. A separator is not left last.
     */
    fun displayableResults(results: List<SearchItem>): List<SearchItem> {
        val parent = recyclerView.parent as View
        if (parent.height == 0) return results
        var room = parent.height - recyclerView.top
        return results.takeWhile { item ->
            room -= when {
                SearchItem.SearchItemCasts.isBrand(item) -> brandHeight
                SearchItem.SearchItemCasts.isProduct(item) -> productHeight
                item is SearchItem.PlaceholderItem -> separatorTopMargin + separatorHeight + separatorBottomMargin
                else -> suggestionHeight
            }
            room >= 0
        }.dropLastWhile { it is SearchItem.PlaceholderItem }
    }
}
