/*
 * Shows news items as article cards in a RecyclerView, with ListAdapter diffing each new list
 * through ItemDiffCallback. onCreateViewHolder inflates and styles a card once per holder.
 * onBindViewHolder then fills it from the item at the position: image, title and date. It also
 * rebinds the click listeners to that item. The card body and share button call onSecondaryClick,
 * while readMore gets a VibeClickListener built from this adapter, the item and 0.
 */
package app.home2

import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.home.NewsItem
import app.utils.ThemeUtils
import com.calsara.keemojikeyboard.keyboard.R
import com.qualeren.keyboard.utils.PlaceholderImageView
import ui.binding.AbstractArticleBinding

/**
 * Taps on the whole card and on share call onSecondaryClick, while taps on readMore call
 * onPrimaryClick with the same item.
 */
class NewsAdapter(
    val onPrimaryClick: (NewsItem) -> Unit,
    val onSecondaryClick: (NewsItem) -> Unit
): ListAdapter<NewsItem, RecyclerView.ViewHolder>(ItemDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = AbstractArticleBinding.inflate(inflater, parent, false)
            .apply {
                // Content is clipped to the container's outline, so the centre-cropped image and
                // its foreground follow the card's shape.
                container.clipToOutline = true
                placeholderImage.image.apply {
                    scaleType = ImageView.ScaleType.CENTER_CROP
                    // The protection drawable is set as the image's foreground, so it is drawn
                    // over whatever image gets loaded.
                    foreground = ContextCompat.getDrawable(context, R.drawable.main_app_home_news_card_protection)
                }
            }

        return NewsViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only NewsViewHolder instances are created above, so this cast holds for every holder
        // this adapter receives.
        holder as NewsViewHolder

        val item = getItem(position)
        with(holder.binding) {
            // A plain ColorDrawable in the theme's placeholder colour is passed along with the
            // item's imageUrl.
            PlaceholderImageView.loadImageFitXy(placeholderImage, ColorDrawable(ThemeUtils.placeholderColor(holder.itemView.context)), item.imageUrl)
            title.text = item.text
            root.apply {
                // Listeners are replaced on every bind, so a recycled card reports the item it now
                // shows, not its previous one.
                setOnClickListener { onSecondaryClick(item) }
            }
            readMore.apply {
                setOnClickListener(VibeClickListener(this@NewsAdapter, item, 0))
            }
            share.apply {
                setOnClickListener { onSecondaryClick(item) }
            }
            date.text = item.date
        }
    }

    class NewsAdapterMarker {
        /**
         * The first callback becomes onPrimaryClick and the second becomes onSecondaryClick.
         */
        fun create(onLinkClick: (NewsItem) -> Unit, onShareLinkClick: (NewsItem) -> Unit) =
            NewsAdapter(onLinkClick, onShareLinkClick)
    }

    class NewsViewHolder(val binding: AbstractArticleBinding): RecyclerView.ViewHolder(binding.root)
}
