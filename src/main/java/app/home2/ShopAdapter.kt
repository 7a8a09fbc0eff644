/*
 * Shows shop items as image tiles in a RecyclerView, with ListAdapter diffing lists through
 * ItemDiffCallback. Each holder is styled once when created. Each bind loads the item's image with
 * the theme's image placeholder and routes a tap on the tile to onItemClick with that item.
 */
package app.home2

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.home.ShopItem
import app.utils.ThemeUtils
import com.qualeren.keyboard.utils.PlaceholderImageView
import ui.binding.AbstractPlaceholderBinding

class ShopAdapter(
    val onItemClick: (ShopItem) -> Unit
): ListAdapter<ShopItem, RecyclerView.ViewHolder>(ItemDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = AbstractPlaceholderBinding.inflate(inflater, parent, false)
            .apply {
                // Clipping keeps the centre-cropped image inside placeholderImage's outline.
                placeholderImage.clipToOutline = true
                placeholderImage.image.scaleType = ImageView.ScaleType.CENTER_CROP
            }

        return ShopViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // ShopViewHolder is the only holder type onCreateViewHolder returns, so this cast holds.
        holder as ShopViewHolder

        val item = getItem(position)
        holder.binding.placeholderImage.apply {
            PlaceholderImageView.loadImageFitXy(this, ThemeUtils.imagePlaceholder(context), item.imageUrl)
            // The listener is set again on each bind, so a recycled tile passes its current item.
            setOnClickListener { onItemClick(item) }
        }
    }

    class ShopAdapterMarker {
        /**
         * Builds an adapter that passes taps on any tile to the given callback.
         */
        fun create(onItemClick: (ShopItem) -> Unit) = ShopAdapter(onItemClick)
    }

    class ShopViewHolder(val binding: AbstractPlaceholderBinding): RecyclerView.ViewHolder(binding.root)
}
