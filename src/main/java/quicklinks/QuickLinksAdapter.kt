/*
 * A RecyclerView that serves as its own list. It sets up a horizontal LinearLayoutManager and an
 * inner adapter that reads the outer items, labelColor and onItemClicked, so setItems and
 * applyTheme only swap that state and then redraw every row. Rows are built in code as a square
 * thumbnail followed by a one-line title, and each row's image is loaded from the item's URL when
 * it is bound.
 */
package quicklinks

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calsara.keemojikeyboard.keyboard.R
import com.qualeren.sdk.widgets.Thumbnail
import keyboard.messaging.monetization.MessagingMonetizationPluginTheme

/**
 * Horizontal list of quick links, each a thumbnail and a title. A click reports the item's position.
 */
@SuppressLint("ViewConstructor", "NotifyDataSetChanged")
class QuickLinksAdapter(context: Context) : RecyclerView(context) {

    private var items: List<QuickLinkItem> = emptyList()
    /**
     * Starts as a no-op, so clicks that happen before setOnItemClicked are dropped.
     */
    private var onItemClicked: (Int) -> Unit = {}
    /**
     * Null until applyTheme runs; while it is null, bind leaves the TextView's own text color.
     */
    private var labelColor: Int? = null

    init {
        layoutManager = LinearLayoutManager(context, HORIZONTAL, false)
        adapter = ItemsAdapter()
    }

    fun setOnItemClicked(listener: (Int) -> Unit) {
        onItemClicked = listener
    }

    fun setItems(items: List<QuickLinkItem>) {
        this.items = items
        // Whole-list refresh: any change to the list rebinds every visible row.
        adapter?.notifyDataSetChanged()
    }

    fun applyTheme(theme: MessagingMonetizationPluginTheme) {
        setBackgroundColor(theme.listBackgroundColor)
        labelColor = theme.listItemLabelColor
        adapter?.notifyDataSetChanged()
    }

    private class ItemHolder(view: LinearLayout, val thumbnail: ImageView, val title: TextView) : ViewHolder(view)

    private inner class ItemsAdapter : Adapter<ItemHolder>() {

        override fun getItemCount() = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
            val res = parent.resources
            val thumbSize = res.getDimensionPixelSize(R.dimen.mocha_quick_link_suggestion_thumb_dimen)
            val margin = res.getDimensionPixelSize(R.dimen.mocha_suggestions_quicklinks_list_title_margin)
            val thumbnail = ImageView(parent.context)
            val title = TextView(parent.context).apply { maxLines = 1 }
            val row = LinearLayout(parent.context).apply {
                gravity = Gravity.CENTER_VERTICAL
                setPadding(margin, margin, margin, margin)
                addView(thumbnail, LinearLayout.LayoutParams(thumbSize, thumbSize))
                addView(title, LinearLayout.LayoutParams(-2, -2).apply { marginStart = margin })
            }
            return ItemHolder(row, thumbnail, title)
        }

        override fun onBindViewHolder(holder: ItemHolder, position: Int) {
            val item = items[position]
            holder.title.text = item.title
            labelColor?.let { holder.title.setTextColor(it) }
            // Holders are reused, so the previous row's image is cleared first; an item whose
            // thumbnail is null stays empty.
            holder.thumbnail.setImageDrawable(null)
            item.thumbnail?.let {
                // The requested image size is the thumbSize that onCreateViewHolder put into the
                // layout params.
                Thumbnail(it, holder.thumbnail.layoutParams.width, holder.thumbnail.layoutParams.height, shape = Thumbnail.Shape.SQUIRCLE)
                    .into(holder.thumbnail)
            }
            // The position is read when the click happens, not when the row is bound, so it
            // follows later moves; it is -1 (NO_POSITION) if the row is no longer bound.
            holder.itemView.setOnClickListener { onItemClicked(holder.bindingAdapterPosition) }
        }
    }
}
