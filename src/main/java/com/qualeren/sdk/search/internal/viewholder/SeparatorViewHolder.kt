package com.qualeren.sdk.search.internal.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.qualeren.keyboard.inputmethod.latin.databinding.MochaViewHolderSeparatorBinding
import com.qualeren.sdk.search.internal.theme.SearchStyles

/**
 * A view holder for presenting a separator.
 */
internal class SeparatorViewHolder(
    val binding: MochaViewHolderSeparatorBinding,
    private val styles: SearchStyles
) : RecyclerView.ViewHolder(binding.root)
