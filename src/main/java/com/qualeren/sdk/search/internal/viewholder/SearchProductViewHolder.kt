/*
 * Product result row that gets its view model and thumbnail loader from the search component held
 * by MochaSdkInternal. The click listener is attached once in init, the binding code sets product
 * for each item, and a click passes that product and the current bindingAdapterPosition to the
 * view model.
 */
package com.qualeren.sdk.search.internal.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.qualeren.keyboard.inputmethod.latin.databinding.MochaViewHolderSearchProductBinding
import com.qualeren.sdk.Product
import com.qualeren.sdk.internal.MochaSdkInternal
import com.qualeren.sdk.search.internal.di.SearchComponent
import com.qualeren.sdk.search.internal.theme.SearchStyles
import com.qualeren.sdk.search.internal.vm.SearchViewModel

internal class SearchProductViewHolder(
    val binding: MochaViewHolderSearchProductBinding,
    private val styles: SearchStyles
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Set by the binding code for each item; while it is null, clicks do nothing.
     */
    var product: Product? = null
    lateinit var viewModel: SearchViewModel
    lateinit var helper: ThumbnailLoader

    init {
        (MochaSdkInternal.searchWidget as SearchComponent).also {
            viewModel = it.viewModelProvider.get()
            helper = it.viewHolderProvider.get()
            binding.root.setOnClickListener { view -> onClick(view) }
        }
    }

    private fun onClick(v: View) {
        // The also block runs only when product is non-null.
        product?.also {
            viewModel.onClick(it, bindingAdapterPosition)
        }
    }
}
