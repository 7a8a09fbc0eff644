/*
 * Shows quick-link search results in a RecyclerView as a ListAdapter that diffs lists of
 * SearchItem, where every item must be a Result wrapping a QuickLink. getItemViewType checks each
 * item and returns the one view type's ordinal. onCreateViewHolder inflates the quick-link layout
 * into a QuickLinkViewHolder that shares the styles and thumbnail loader. onBindViewHolder binds
 * the link with its click action and reports it as shown. getSearchItem exposes items by position
 * through ItemProvider, which the impression tracker reads.
 */
package com.qualeren.sdk.search.internal

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.qualeren.keyboard.inputmethod.latin.databinding.MochaViewHolderQuickLinkBinding
import com.qualeren.sdk.MochaSdkException
import com.qualeren.sdk.QuickLink
import com.qualeren.sdk.search.internal.theme.SearchStyles
import com.qualeren.sdk.search.internal.viewholder.QuickLinkViewHolder
import com.qualeren.sdk.search.internal.viewholder.ThumbnailLoader

internal class QuickLinkAdapter(
    private val styles: SearchStyles,
    private val viewHolderHelper: ThumbnailLoader,
    val onItemClick: (QuickLink, Int) -> Unit,
    private val onQuickLinkShown: (QuickLink) -> Unit,
) : ListAdapter<SearchItem, RecyclerView.ViewHolder>(SearchItemDiffCallback()),
    ItemProvider {

    /**
     * SECONDARY is the enum's only value, so every item reports ordinal 0.
     */
    private var viewType = ViewType.SECONDARY

    /** Set by the widget from the quick links display state. */
    var mode = Mode.HIDDEN

    enum class Mode { HIDDEN, HORIZONTAL }

    private enum class ViewType { SECONDARY }

    override fun getSearchItem(position: Int): SearchItem = getItem(position)

    override fun getItemViewType(position: Int): Int {
        val item = currentList[position]
        // Any other item, including a Result that holds something other than a QuickLink, throws
        // here. This keeps the unchecked casts in onBindViewHolder from failing.
        if (!(item is SearchItem.Result && item.result is QuickLink)) {
            throw MochaSdkException("Item type not allowed ${item.javaClass}")
        }
        return viewType.ordinal
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val quickLinkHolder = holder as QuickLinkViewHolder
        val result = currentList[position] as SearchItem.Result
        val quickLink = result.result as QuickLink
        // The lambda captures the position this holder was bound at, not a position looked up at
        // click time.
        val clickAction = { onItemClick(quickLink, position) }
        quickLinkHolder.bind(quickLink, clickAction)
        // Fires on every bind, so a link that is recycled back into view is reported again.
        onQuickLinkShown.invoke(quickLink)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToParent is false because RecyclerView attaches the item view itself.
        val binding = MochaViewHolderQuickLinkBinding.inflate(
            LayoutInflater.from(parent.context), parent, /* attachToParent = */ false
        )
        return when (viewType) {
            ViewType.SECONDARY.ordinal -> QuickLinkViewHolder(binding, styles, viewHolderHelper)
            else -> throw MochaSdkException("unexpected type $viewType")
        }
    }
}
