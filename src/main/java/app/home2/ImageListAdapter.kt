/*
 * Shows banner items as full-size, center-cropped images that can be clicked. With two or more
 * items, the adapter reports a practically unbounded count and maps each position back onto the
 * list by remainder, so scrolling wraps around. Each bind loads the item's image URL with a theme
 * placeholder and sets a click listener that passes that item to onItemClick.
 */
package app.home2

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.home.BannerItem
import app.utils.ThemeUtils
import com.qualeren.keyboard.utils.PlaceholderImageView

class ImageListAdapter(
    private val items: List<BannerItem>,
    private val onItemClick: (BannerItem) -> Unit
) : RecyclerView.Adapter<ViewHolder>() {

    /**
     * This is fixed at construction and used as the modulus in onBindViewHolder.
     */
    private val itemsSize = items.size

    companion object Factory {
        fun create(items: List<BannerItem>, onItemClick: (BannerItem) -> Unit) =
            ImageListAdapter(items, onItemClick)
    }

    // More than one item loops endlessly
    override fun getItemCount(): Int = when {
        // An empty list reports zero rows, so onBindViewHolder never runs and the remainder by
        // zero is never reached.
        items.isEmpty() -> 0
        items.size == 1 -> 1
        else -> Int.MAX_VALUE
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        return PlaceholderViewHolder(
            PlaceholderImageView(parent.context).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )

                image.scaleType = ImageView.ScaleType.CENTER_CROP
            }
        )
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int
    ) {
        // Folds the unbounded position onto the list; for example, with 3 items, position 7 maps
        // to index 1.
        val itemPosition = position % itemsSize
        val item = items[itemPosition]
        val placeholderViewHolder = holder as PlaceholderViewHolder

        with(placeholderViewHolder.placeholderImage) {
            loadImage(
                ThemeUtils.imagePlaceholder(holder.itemView.context),
                item.banner.imageUrl(),
                ImageView.ScaleType.CENTER_CROP
            )
            // The listener is replaced on every bind, so a recycled holder reports the item it
            // currently shows.
            setOnClickListener {
                onItemClick(item)
            }
        }
    }

    internal class PlaceholderViewHolder(val placeholderImage: PlaceholderImageView) :
        ViewHolder(placeholderImage)
}
