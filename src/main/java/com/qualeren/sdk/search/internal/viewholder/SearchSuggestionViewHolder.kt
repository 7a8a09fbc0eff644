/*
 * Text suggestion row whose view model comes from the search component held by MochaSdkInternal.
 * The click listener is attached once at creation, the binding code sets suggestion for each item,
 * and a click sends the suggestion's text and the row's bindingAdapterPosition to the view model.
 */
package com.qualeren.sdk.search.internal.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.qualeren.keyboard.inputmethod.latin.databinding.MochaViewHolderSearchSuggestionBinding
import com.qualeren.sdk.Suggestion
import com.qualeren.sdk.internal.MochaSdkInternal
import com.qualeren.sdk.search.internal.di.SearchComponent
import com.qualeren.sdk.search.internal.theme.SearchStyles
import com.qualeren.sdk.search.internal.vm.SearchViewModel

/**
 * A view holder for presenting search suggestions.
 */
internal class SearchSuggestionViewHolder(
    val binding: MochaViewHolderSearchSuggestionBinding,
    private val styles: SearchStyles
) : RecyclerView.ViewHolder(binding.root) {

    var suggestion: Suggestion? = null
    var query: String? = null
    /**
     * This view model is private here, unlike in the brand and product holders.
     */
    private lateinit var viewModel: SearchViewModel

    init {
        (MochaSdkInternal.searchWidget as SearchComponent).also {
            viewModel = it.viewModelProvider.get()
            binding.root.setOnClickListener { view -> onClick(view) }
        }
    }

    /**
     * Returns Unit when a suggestion was set and the click was forwarded, and null otherwise; the
     * click listener discards this value.
     */
    private fun onClick(v: View): Unit? {
        suggestion?.also {
            viewModel.onClick(it.text, bindingAdapterPosition)
            // Because also is inline, this return exits onClick itself, so the null return is
            // skipped.
            return Unit
        }

        return null
    }
}
