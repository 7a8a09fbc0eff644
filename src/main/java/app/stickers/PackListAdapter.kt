/*
 * Shows installed sticker packs as rows, followed by placeholder rows. Positions below items.size
 * are packs, and the remaining placeholderCount positions are placeholder views. Each pack row
 * fills its PlaceholderImageView slots with preview images and blanks the spare slots. A tap
 * passes that pack to onPackSelected. Callers fill items and placeholderCount directly and must
 * call notifyDataSetChanged themselves.
 */
package app.stickers

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.ui.ActionClickListener
import com.calsara.keemojikeyboard.keyboard.R
import androidx.databinding.DataBindingUtil
import com.qualeren.keyboard.utils.PlaceholderImageView
import app.utils.ThemeUtils
import databinding.StickerCountBinding

class PackListAdapter(
	val onPackSelected: (PackView) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
	val items = mutableListOf<PackView>()

	var placeholderCount: Int = 0

	init {
		setHasStableIds(true)
	}

	override fun getItemId(position: Int): Long = when (getItemViewType(position)) {
		// PackView.hashCode uses only the pack id, so a pack keeps its stable id when its row
		// moves; placeholder rows use their position instead.
		TYPE_STICKER_PACK -> items[position].hashCode().toLong()
		else -> position.toLong()
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
		TYPE_STICKER_PACK -> {
			val binding = DataBindingUtil.inflate<StickerCountBinding>(LayoutInflater.from(parent.context), R.layout.main_app_stickers_pack_item, parent, false)
			PackViewHolder(binding)
		}

		else -> {
			val view = LayoutInflater.from(parent.context).inflate(R.layout.main_app_stickers_main_list_item_placeholder, parent, false)
			PlaceholderViewHolder(view)
		}
	}

	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		when (holder) {
			is PackViewHolder -> {
				val item = items[position]
				holder.binding.pack = item
				holder.binding.root.setOnClickListener(ActionClickListener(PackClickAction(this, item)))
				val stickers = holder.binding.container
				val placeholders = stickers.children.filter(PlaceholderFilter)
				// Example: 4 image slots and 2 stickers give imagesToShow 2, so slots 0 and 1 load
				// images and slots 2 and 3 are blanked.
				val imagesToShow = minOf(placeholders.count(), item.stickers.size)

				placeholders.take(imagesToShow).forEachIndexed { index, view ->
					val placeholder = view as PlaceholderImageView
					placeholder.isVisible = true
					PlaceholderImageView.loadImageFitXy(placeholder, holder.placeholder, item.stickers[index])
				}

				// Spare slots become invisible but keep their layout space. Their pending reveal
				// and both drawables are cleared, so a recycled row shows no image from its
				// previous pack.
				placeholders.drop(imagesToShow).forEach { view ->
					val placeholder = view as PlaceholderImageView
					placeholder.isInvisible = true
					placeholder.cancelReveal()
					placeholder.placeholderView.setImageDrawable(null as Drawable?)
					placeholder.image.setImageDrawable(null as Drawable?)
				}
			}
		}
	}

	override fun getItemCount(): Int = items.size + placeholderCount

	override fun getItemViewType(position: Int): Int = when {
		position < items.size -> TYPE_STICKER_PACK
		else -> TYPE_PLACEHOLDER
	}

	private inner class PackViewHolder(val binding: StickerCountBinding) : RecyclerView.ViewHolder(binding.root) {
		val placeholder = ThemeUtils.imagePlaceholder(binding.root.context)
	}

	private class PlaceholderViewHolder(view: View) : RecyclerView.ViewHolder(view)
}

const val TYPE_STICKER_PACK = 0
const val TYPE_PLACEHOLDER = 1
