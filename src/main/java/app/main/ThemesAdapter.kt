/*
 * Shows a mixed list of theme entries as a grid of section titles and theme cards. getItemViewType
 * sorts each entry by its type, onCreateViewHolder builds the matching holder, and
 * onBindViewHolder casts the entry at that position back to the type its holder was made for.
 * Assigning themes does not notify the adapter, so whoever replaces the list must report the
 * change.
 */
package app.main

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.binding.ThemeItemBinding
import app.theme.DownloadableKeyboardTheme
import app.theme.KeyboardTheme
import com.calsara.keemojikeyboard.keyboard.R

/**
 * The main app's themes grid. View type 0 is a section title ([ThemeIndex]) and 1 a theme
 * ([ThemeItem]); anything else throws.
 */
class ThemesAdapter(
    private val context: Context,
    val click: (ThemeItem, Int) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var themes: List<ThemeListEntry> = emptyList()

    override fun getItemCount(): Int = themes.size

    override fun getItemViewType(position: Int): Int =
        when (themes[position]) {
            is ThemeIndex -> 0
            is ThemeItem -> 1
            else -> throw IllegalArgumentException()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            // This is a bare TextView with no layout parameters, and its text is set only when it
            // is bound.
            0 -> TitleHolder(TextView(context))
            1 -> ItemHolder(ThemeItemBinding.inflate(LayoutInflater.from(context), parent, false))
            else -> throw IllegalArgumentException()
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is TitleHolder -> holder.title.setText((themes[position] as ThemeIndex).index)
            is ItemHolder -> {
                val item = themes[position] as ThemeItem
                holder.binding.preview.apply {
                    // The downloadable case is checked first and loads the remote icon over a
                    // loading-colour placeholder. Other theme types leave the preview as the
                    // recycled card had it.
                    when (val theme = item.theme) {
                        is DownloadableKeyboardTheme ->
                            loadImage(ColorDrawable(context.getColor(R.color.mocha_ma_themes_buttons_loading_background_color)), theme.icon)
                        is KeyboardTheme -> showDrawable(theme.styles.icon)
                    }
                }
                // The binding gets the item itself, so its bindable download state can refresh the
                // card later without a rebind.
                holder.binding.setItem(item)
                // The position is the one at bind time.
                holder.binding.root.setOnClickListener { click(item, position) }
            }
        }
    }

    class TitleHolder(val title: TextView) : RecyclerView.ViewHolder(title)

    class ItemHolder(val binding: ThemeItemBinding) : RecyclerView.ViewHolder(binding.root)
}
