/*
 * Shows the section tabs: a Recent tab and one tab per category, which shows that category's icon.
 * getItemViewType chooses between the recent and category layouts. Each holder created gets its
 * text colors and selector background from SectionStyledAdapter's helpers, and a click listener
 * that receives this adapter. Binding sets the tab's state and tags the root view with its
 * section.
 */
package app.vibes4

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.home.ActionClickListener
import app.home.ScreenClickListener
import listitem.CategoryItem
import listitem.NamedItem
import listitem.ObservableItem
import listitem.RecentSection
import app.theme3.ThemeColorProvider
import app.ui.InputMethodUtils
import com.qualeren.keyboard.inputmethod.latin.databinding.MochaVibesEmojiSectionBinding
import com.qualeren.keyboard.inputmethod.latin.databinding.MochaVibesRecentSectionBinding

class VibesSectionAdapter(
    sections: List<ObservableItem>,
    val sectionListener: (ObservableItem) -> Unit,
    styles: ThemeColorProvider
) : SectionStyledAdapter(styles, sections) {

    override fun getItemViewType(position: Int): Int {
        // Every section that is not RecentSection is treated as a topic, so a topic must also be a
        // NamedItem and a CategoryItem, or binding fails.
        return if (sections[position] !is RecentSection) TOPIC else RECENT
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = sections[position]
        // The casts to NamedItem and CategoryItem throw ClassCastException for any other section
        // type.
        if (holder is TopicSectionHolder) {
            holder.binding.run {
                setState(item as NamedItem)
                button.setImageResource((item as CategoryItem).category.iconId)
                // The tag replaces whatever section a previous binding left on the reused root.
                root.tag = item
            }
        } else if (holder is RecentSectionHolder) {
            holder.binding.run {
                setState(item)
                root.tag = item
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = InputMethodUtils.getThemedInflater(parent.context)
        // The text colors and selector background are requested again for every holder created,
        // and both layout types use them the same way.
        val textColors = createTextColors()
        val selectorBackground = createSelectorBackground()
        // RECENT inflates the recent layout; every other view type inflates the category layout.
        return if (viewType == RECENT) {
            MochaVibesRecentSectionBinding.inflate(inflater, parent, false).run {
                root.setOnClickListener(ActionClickListener(this@VibesSectionAdapter, 2))
                root.background = selectorBackground
                button.imageTintList = textColors
                RecentSectionHolder(this)
            }
        } else {
            MochaVibesEmojiSectionBinding.inflate(inflater, parent, false).run {
                root.setOnClickListener(ScreenClickListener(this@VibesSectionAdapter, 4))
                root.background = selectorBackground
                button.imageTintList = textColors
                TopicSectionHolder(this)
            }
        }
    }

    class RecentSectionHolder(
        val binding: MochaVibesRecentSectionBinding
    ) : RecyclerView.ViewHolder(binding.root)

    class TopicSectionHolder(
        val binding: MochaVibesEmojiSectionBinding
    ) : RecyclerView.ViewHolder(binding.root)

    companion object {
        /**
         * The view type values only need to differ from each other.
         */
        private const val TOPIC = 1
        private const val RECENT = 0
    }
}
