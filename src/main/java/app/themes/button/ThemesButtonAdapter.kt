/*
 * RecyclerView adapter for the themes panel, showing theme cards and placeholder cells.
 * getItemViewType maps each item to a type (1 for ThemeView, 0 for ThemePlaceholderView),
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder fills it in. update
 * replaces the whole list and redraws every row. A tap on a card reports the theme and its index
 * among the theme cards only.
 */
package app.themes.button

import android.content.res.ColorStateList
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ThemesButtonItemBinding
import app.ui.getThemedInflater
import com.calsara.keemojikeyboard.keyboard.R
import app.theme.DownloadableKeyboardTheme
import app.theme.KeyboardTheme as KeyboardTheme2
import app.theme.ui.ThemeItem
import app.theme.ui.ThemeLoaderDrawables
import com.qualeren.keyboard.themesButton.internal.ThemePlaceholderView
import com.qualeren.keyboard.themesButton.internal.ThemeView
import com.qualeren.keyboard.utils.PlaceholderImageView

internal class ThemesButtonAdapter(
  val onThemeClick: (ThemeView, Int) -> Unit,
  private val styles: ThemeLoaderDrawables,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
  /**
   * Assign through update so that the list is redrawn.
   */
  var items: List<ThemeItem> = emptyList()

  override fun onCreateViewHolder(
    parent: ViewGroup,
    type: Int
  ): RecyclerView.ViewHolder {
    // The type numbers here must match those returned by getItemViewType; any other type throws.
    return when (type) {
      0 -> {
        val inflater = parent.context.getThemedInflater()
        val view = inflater.inflate(R.layout.mocha_themes_button_item_placeholder, parent, false)
        val picture = view.findViewById<PlaceholderImageView>(R.id.image)
        PlaceholderViewHolder(picture, view)
      }
      1 -> {
        val inflater = parent.context.getThemedInflater()
        val binding = ThemesButtonItemBinding.inflate(inflater, parent, false)
        binding.themeView.styles = styles
        binding.preview.image.apply {
          adjustViewBounds = true
          setBackgroundResource(R.drawable.mocha_kb_theme_preview_shape)
          clipToOutline = true
        }
        // The tint is read from the current styles only when a holder is created, so a reused
        // holder keeps the color it was created with.
        binding.progressBar.indeterminateTintList =
          ColorStateList.valueOf(styles.currentStyles().textColor)

        ThemeViewHolder(binding)
      }
      else -> throw IllegalArgumentException()
    }
  }

  override fun onBindViewHolder(
    holder: RecyclerView.ViewHolder,
    position: Int
  ) {
    val item = items[position]

    when (getItemViewType(position)) {
      0 -> {
        holder as PlaceholderViewHolder
        // The placeholder animates only when the item's animating flag is set.
        holder.placeholder.showPlaceholder(styles.errorBarDrawable(), (item as ThemePlaceholderView).animating)
      }

      1 -> {
        holder as ThemeViewHolder
        item as ThemeView
        holder.binding.preview.apply {
          val theme = item.theme
          // A theme that matches neither branch leaves the preview unchanged, so a recycled holder
          // keeps its earlier image.
          when (theme) {
            is DownloadableKeyboardTheme ->
              loadImage(styles.errorBarDrawable(), theme.icon)
            is KeyboardTheme2 ->
              showDrawable(theme.styles.icon)
          }
        }

        holder.binding.setTheme(item)
        // index of this theme among the theme items, placeholders not counted
        val themes = items.subList(0, position).filterIndexed { index, _ ->
          getItemViewType(index) == 1
        }.size
        // For the items theme, placeholder, theme, the card at position 2 reports index 1.
        holder.binding.root.setOnClickListener {
          onThemeClick(item, themes)
        }
      }
    }
  }

  fun update(items: List<ThemeItem>) {
    this.items = items
    // Every row is rebound, whatever changed.
    notifyDataSetChanged()
  }

  override fun getItemCount(): Int {
    return items.size
  }

  override fun getItemViewType(position: Int): Int {
    // Any other item type throws.
    return when (items[position]) {
      is ThemeView -> 1
      is ThemePlaceholderView -> 0
      else -> throw IllegalArgumentException()
    }
  }

  inner class PlaceholderViewHolder(
    val placeholder: PlaceholderImageView,
    view: View
  ) : RecyclerView.ViewHolder(view)

  inner class ThemeViewHolder(
    val binding: ThemesButtonItemBinding
  ) : RecyclerView.ViewHolder(binding.root)
}
