/*
 * Brand result row that gets its view model and thumbnail loader from the search component held by
 * MochaSdkInternal instead of from its constructor. The click listener is installed once at
 * creation, the binding code sets brand and keywords for each item, and a click forwards both,
 * together with the adapter position, to the view model.
 */
package com.qualeren.sdk.search.internal.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.qualeren.keyboard.inputmethod.latin.databinding.MochaViewHolderSearchBrandBinding
import com.qualeren.sdk.Brand
import com.qualeren.sdk.internal.MochaSdkInternal
import com.qualeren.sdk.search.internal.di.SearchComponent
import com.qualeren.sdk.search.internal.theme.SearchStyles
import com.qualeren.sdk.search.internal.vm.SearchViewModel

internal class SearchBrandViewHolder(
    val binding: MochaViewHolderSearchBrandBinding,
    private val styles: SearchStyles
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * While brand or keywords is null, clicks are ignored.
     */
    var brand: Brand? = null
    var keywords: Set<String>? = null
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
        // This check is what makes the !! operators on the next line succeed.
        if (brand != null && keywords != null) {
            viewModel.onClick(brand!!, bindingAdapterPosition, keywords!!)
        }
    }
}
