/*
 * Lists vibe sections as tabs: a recent section gets a tinted image button and a topic section a
 * text button, both using the theme's text colours and selector background. Each view's tag holds
 * its bound section, which the click listener reads back to report the tapped section.
 */
package app.vibes

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.theme3.ThemeColorProvider
import app.ui.InputMethodUtils
import app.vibes4.SectionStyledAdapter
import com.qualeren.keyboard.inputmethod.latin.databinding.MochaVibesRecentSectionBinding
import com.qualeren.keyboard.inputmethod.latin.databinding.MochaVibesSectionBinding
import listitem.ObservableItem
import listitem.RecentSection
import listitem.TopicVibesSectionView

internal class VibesSectionsAdapter(sections: List<ObservableItem>, val onSectionClick: (ObservableItem)->Unit, styles: ThemeColorProvider):SectionStyledAdapter(styles, sections) {
    class TopicSectionHolder(val binding: MochaVibesSectionBinding): RecyclerView.ViewHolder(binding.root)
    class RecentSectionHolder(val binding: MochaVibesRecentSectionBinding): RecyclerView.ViewHolder(binding.root)
    /**
     * 0 and 1 must match the branches of onCreateViewHolder; any other section type throws instead
     * of getting a view.
     */
    override fun getItemViewType(position: Int) = when (sections[position]) {
        is RecentSection -> 0
        is TopicVibesSectionView -> 1
        else -> throw IllegalStateException()
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context
        val inflater = InputMethodUtils.getThemedInflater(context)
        // Colours and background are requested once per created holder and applied in both
        // branches.
        val colors = createTextColors()
        val background = createSelectorBackground()
        return when (viewType) {
            0 -> MochaVibesRecentSectionBinding.inflate(inflater, parent, false).apply {
                // Reads the tag set in onBindViewHolder, so the click reports whatever section the
                // view shows now, even after recycling.
                root.setOnClickListener { onSectionClick(it.tag as ObservableItem) }
                root.background = background
                button.imageTintList = colors
            }.let(::RecentSectionHolder)
            else -> MochaVibesSectionBinding.inflate(inflater, parent, false).apply {
                root.setOnClickListener { onSectionClick(it.tag as ObservableItem) }
                root.background = background
                button.setTextColor(colors)
            }.let(::TopicSectionHolder)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val section = sections[position]
        when (holder) {
            is TopicSectionHolder -> holder.binding.apply {
                setState(section as TopicVibesSectionView)
                // The tag is updated on every bind so a recycled view points at its new section.
                root.tag = section
            }
            is RecentSectionHolder -> holder.binding.apply {
                setState(section)
                root.tag = section
            }
        }
    }
}
