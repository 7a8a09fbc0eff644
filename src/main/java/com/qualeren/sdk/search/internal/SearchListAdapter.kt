/*
 * Shows a list of search items as four kinds of rows. getItemViewType sorts each item into an
 * integer code, onCreateViewHolder inflates the matching layout and holder for that code, and
 * onBindViewHolder fills the holder from the item at the same position. These three parts must
 * agree on the codes. The binder casts the item to SearchItem.Result and to the result type the
 * holder expects, so a code that is paired with the wrong holder fails at the cast. Colors from
 * styles are applied on every bind, so rows that are recycled always take the current palette.
 */
package com.qualeren.sdk.search.internal

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.calsara.keemojikeyboard.keyboard.R
import com.qualeren.keyboard.inputmethod.latin.databinding.MochaViewHolderSearchBrandBinding
import com.qualeren.keyboard.inputmethod.latin.databinding.MochaViewHolderSearchProductBinding
import com.qualeren.keyboard.inputmethod.latin.databinding.MochaViewHolderSearchSuggestionBinding
import com.qualeren.keyboard.inputmethod.latin.databinding.MochaViewHolderSeparatorBinding
import com.qualeren.sdk.Brand
import com.qualeren.sdk.MochaSdkException
import com.qualeren.sdk.Product
import com.qualeren.sdk.Suggestion
import com.qualeren.sdk.search.internal.theme.SearchStyles
import com.qualeren.sdk.search.internal.viewholder.SearchBrandViewHolder
import com.qualeren.sdk.search.internal.viewholder.SearchProductViewHolder
import com.qualeren.sdk.search.internal.viewholder.SearchSuggestionViewHolder
import com.qualeren.sdk.search.internal.viewholder.SeparatorViewHolder
import com.qualeren.sdk.widgets.Thumbnail

/**
 * A RecyclerView adapter for the search results of the search widget.
 */
internal class SearchListAdapter(
    private val styles: SearchStyles
) : ListAdapter<SearchItem, RecyclerView.ViewHolder>(SearchItemDiffCallback()), ItemProvider {

    /**
     * Gives ItemProvider users the item at a position through ListAdapter's getItem, which reads
     * the same current list that the binder reads.
     */
    override fun getSearchItem(position: Int): SearchItem {
        return getItem(position)
    }

    // View types: 1 brand, 2 suggestion, 3 product, 4 separator
    override fun getItemViewType(position: Int): Int {
        // The checks run in order: brand, then product, then suggestion, then placeholder. An item
        // that matches none of them throws instead of falling back to a default row.
        val item = currentList[position]
        return when {
            SearchItem.SearchItemCasts.isBrand(item) -> 1
            SearchItem.SearchItemCasts.isProduct(item) -> 3
            SearchItem.SearchItemCasts.isSuggestion(item) -> 2
            item is SearchItem.PlaceholderItem -> 4
            else -> throw MochaSdkException("Item type not specified $item")
        }
    }

    /**
     * The holder's class, and not the item, picks the branch. The holder was built from this
     * position's view type, which keeps the casts in each branch consistent with it.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int): Unit = when (holder) {
        is SearchBrandViewHolder -> {
            val searchResultItem = currentList[position] as SearchItem.Result
            val brand = searchResultItem.result as Brand
            with(holder) {
                this.brand = brand
                keywords = searchResultItem.searchKeywords
                binding.run {
                    textViewTitle.text = brand.shortName
                    textViewTitle.setTextColor(styles.primaryColor)
                    textViewSubtitle.text = brand.site
                    textViewSubtitle.setTextColor(styles.secondaryTextColor)
                    // Brand rows show the first of the brand's thumbnails, or null when the list
                    // is null or empty, clipped to a circle of the helper's thumbnail size.
                    helper.loadThumbnail(
                        view = imageView,
                        width = helper.thumbSize,
                        height = helper.thumbSize,
                        displayThumbnail = brand.thumbnails?.firstOrNull(),
                        shape = Thumbnail.Shape.CIRCLE
                    )
                }
                // The impression is reported each time the row is bound. When RecyclerView rebinds
                // a recycled row on scroll, the same brand id can be reported more than once.
                viewModel.dependencies.routers.brandRouter.analytics
                    .onImpression("brand", brand.id)
            }
        }
        is SearchProductViewHolder -> {
            val searchResultItem = currentList[position] as SearchItem.Result
            val product = searchResultItem.result as Product
            with(holder) {
                this.product = product
                binding.run {
                    textViewTitle.text = product.shortName
                    textViewTitle.setTextColor(styles.primaryColor)
                    textViewSubtitle.text = product.site
                    textViewSubtitle.setTextColor(styles.secondaryTextColor)
                    // Product rows use the product's single logo rather than a thumbnail list,
                    // with the same size and circle shape as brand rows.
                    helper.loadThumbnail(
                        view = imageView,
                        width = helper.thumbSize,
                        height = helper.thumbSize,
                        displayThumbnail = product.logo,
                        shape = Thumbnail.Shape.CIRCLE
                    )
                }
                // As with brands, an impression is sent with the product id on every bind.
                viewModel.dependencies.routers.productRouter.analytics
                    .onImpression("product", product.id)
            }
        }
        is SearchSuggestionViewHolder -> {
            val searchResultItem = currentList[position] as SearchItem.Result
            val suggestion = searchResultItem.result as Suggestion
            with(holder) {
                this.suggestion = suggestion
                // The holder keeps the search text. Inside with(holder), the query read below is
                // the holder's own property and not a local copy.
                this.query = searchResultItem.searchText
                binding.run {
                    textView.setTextColor(styles.primaryColor)
                    // The text stays null when the suggestion has no text or when there is no
                    // query.
                    textView.text = suggestion.text?.let {
                        val string = query
                        when {
                            string != null -> {
                                // Set the part of the suggestion that follows the query to normal style
                                val spannableString = SpannableStringBuilder(it)
                                // The match ignores case. For query "sho" and suggestion "Shoes",
                                // a normal-style span covers indices 3 to 5 ("es"), and the first
                                // three characters keep the style set on the view. When the
                                // suggestion does not start with the query, no span is added.
                                if (it.startsWith(string, ignoreCase = true)) {
                                    // SPAN_EXCLUSIVE_INCLUSIVE lets text added at the end of the
                                    // string fall inside the normal span.
                                    spannableString.setSpan(
                                        StyleSpan(Typeface.NORMAL),
                                        string.length, it.length,
                                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                                    )
                                }
                                SpannableString.valueOf(spannableString)
                            }
                            else -> null
                        }
                    }
                }
            }
        }
        is SeparatorViewHolder -> {
            // Separator rows carry no item data, so binding them only sets the text color.
            holder.binding.run {
                textView.setTextColor(styles.primaryColor)
            }
        }
        else -> throw MochaSdkException("Unknown holder: $holder for position: $position")
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder = with(LayoutInflater.from(parent.context)) {
        when (viewType) {
            // Inflating with attachToRoot false lets RecyclerView add the view to the parent
            // itself. Each binding wraps the inflated view, and its holder gets the same styles as
            // the adapter.
            1 -> inflate(R.layout.mocha_view_holder_search_brand, parent, false).let {
                val binding = MochaViewHolderSearchBrandBinding.bind(it)
                SearchBrandViewHolder(binding, styles)
            }
            3 -> inflate(
                R.layout.mocha_view_holder_search_product, parent,
                false
            ).let {
                val binding = MochaViewHolderSearchProductBinding.bind(it)
                SearchProductViewHolder(binding, styles)
            }
            2 -> inflate(
                R.layout.mocha_view_holder_search_suggestion, parent,
                false
            ).let {
                val binding = MochaViewHolderSearchSuggestionBinding.bind(it)
                SearchSuggestionViewHolder(binding, styles)
            }
            4 -> inflate(
                R.layout.mocha_view_holder_separator, parent,
                false
            ).let {
                val binding = MochaViewHolderSeparatorBinding.bind(it)
                SeparatorViewHolder(binding, styles)
            }
            else -> throw MochaSdkException("onCreateViewHolder::Unsupported view type: $viewType")
        }
    }
}
