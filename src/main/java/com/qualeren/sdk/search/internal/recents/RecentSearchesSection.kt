/*
 * Wires the recent searches block of the search UI. It themes the title, subtitle, icon and
 * divider from the search styles, hosts the list adapter and forwards the click and remove
 * callbacks to it. Impression tracking for recent search rows runs only while the list is attached
 * to a window and restarts after each reattach. render toggles the block's visibility and hands
 * the adapter the list to diff.
 */
package com.qualeren.sdk.search.internal.recents

import android.content.res.ColorStateList
import android.view.View
import androidx.core.view.doOnAttach
import androidx.core.view.isVisible
import com.qualeren.keyboard.inputmethod.latin.databinding.MochaRecentSearchesBinding
import com.qualeren.sdk.internal.withOpacity
import com.qualeren.sdk.search.internal.impressions.ImpressionCounts
import com.qualeren.sdk.search.internal.impressions.ImpressionTracker
import com.qualeren.sdk.search.internal.theme.SearchStyles

internal class RecentSearchesSection(
    val binding: MochaRecentSearchesBinding,
    styles: SearchStyles,
    searchImpressions: ImpressionCounts,
    onSearchRemove: (String) -> Unit,
    onSearchClick: (String) -> Unit
) {
    val adapter = RecentSearchesAdapter(styles)

    private val impressions = ImpressionTracker(searchImpressions)

    init {
        binding.apply {
            title.setTextColor(styles.primaryColor.withOpacity(40))
            subtitle.setTextColor(styles.primaryColor.withOpacity(40))
            icon.imageTintList = ColorStateList.valueOf(styles.primaryColor.withOpacity(25))
            divider.setBackgroundColor(styles.primaryColor.withOpacity(25))
            list.adapter = adapter
            // impressions are tracked only while the list is attached
            list.doOnAttach {
                impressions.startTracking(list, setOf(ImpressionCounts.ImpressionType.RecentSearchType))
            }
            // doOnAttach covers the first attach, so this flag lets the listener restart tracking
            // only on attaches that follow a detach, which avoids starting it twice.
            var wasDetached = false
            list.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    if (wasDetached) {
                        impressions.startTracking(list, setOf(ImpressionCounts.ImpressionType.RecentSearchType))
                    }
                }

                override fun onViewDetachedFromWindow(v: View) {
                    wasDetached = true
                    impressions.stopTracking()
                }
            })
        }

        adapter.onSearchRemove = onSearchRemove
        adapter.onSearchClick = onSearchClick
    }

    fun render(show: Boolean, recentSearches: List<String>) {
        binding.root.isVisible = show
        // The list is submitted even when the block is hidden, so the rows are ready when it is
        // shown again.
        adapter.submitList(recentSearches)
    }
}
