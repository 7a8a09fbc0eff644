/*
 * Shows one quick link as a title and a circular thumbnail in a RecyclerView row. The title colour
 * is set once when the holder is created, and bind is called for each item to set the text, load
 * the image and attach the click callback.
 */
package com.qualeren.sdk.search.internal.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.calsara.keemojikeyboard.keyboard.R
import com.qualeren.keyboard.inputmethod.latin.databinding.MochaViewHolderQuickLinkBinding
import com.qualeren.sdk.QuickLink
import com.qualeren.sdk.search.internal.theme.SearchStyles
import com.qualeren.sdk.widgets.Thumbnail

/**
 * A view holder for presenting quick links.
 */
internal class QuickLinkViewHolder(
    val binding: MochaViewHolderQuickLinkBinding,
    styles: SearchStyles,
    private val viewHolderHelper: ThumbnailLoader
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Holds a dimension resource id, not a pixel size, and is assigned in init.
     */
    val titleMarginRes: Int

    init {
        // The colour is read only here, so a later dark-mode or theme change does not recolour an
        // existing holder.
        binding.title.setTextColor(styles.primaryColor)

        titleMarginRes = R.dimen.mocha_suggestions_quicklinks_list_title_margin
    }

    fun bind(quickLink: QuickLink, clickAction: () -> Unit) {
        binding.title.text = quickLink.title
        // Width and height both come from thumbSize, so the thumbnail is square; when the
        // thumbnail is null no load starts.
        viewHolderHelper.loadThumbnail(binding.imageView, viewHolderHelper.thumbSize, viewHolderHelper.thumbSize, quickLink.thumbnail, Thumbnail.Shape.CIRCLE)
        // Setting the listener again on each bind means a recycled row runs only its latest
        // callback.
        binding.root.setOnClickListener { clickAction() }
    }
}
