/*
 * Shows recent search terms in a RecyclerView, one row per string, with a label, an icon and a
 * remove button. Rows are themed once from the search styles. Binding wires the row click and the
 * remove click to the two callbacks the owner assigns. List diffs compare strings by value, and
 * the adapter also exposes each term by position through ItemProvider.
 */
package com.qualeren.sdk.search.internal.recents

import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.PorterDuff
import android.os.Build
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.calsara.keemojikeyboard.keyboard.R
import com.qualeren.keyboard.inputmethod.latin.databinding.MochaRecentSearchListItemBinding
import com.qualeren.sdk.internal.withOpacity
import com.qualeren.sdk.search.internal.ItemProvider
import com.qualeren.sdk.search.internal.theme.SearchStyles

internal class RecentSearchesAdapter(
    private val styles: SearchStyles
) : ListAdapter<String, RecentSearchesAdapter.ViewHolder>(RecentSearchDiffCallback()),
    ItemProvider {

    /**
     * Both callbacks are read only when a row is clicked, so they must be assigned before any
     * click, or the lateinit access throws.
     */
    lateinit var onSearchClick: (String) -> Unit
    lateinit var onSearchRemove: (String) -> Unit

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        MochaRecentSearchListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            .also {
                it.label.setTextColor(styles.primaryColor)

                // apply tints for dynamic theming
                it.remove.applyTint(styles.primaryColor.withOpacity(60))
                it.icon.applyTint(styles.primaryColor.withOpacity(60))
            }
    )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.binding.apply {
            label.text = item
            root.setOnClickListener { onSearchClick(item) }
            remove.setOnClickListener { onSearchRemove(item) }
        }
    }

    class ViewHolder(val binding: MochaRecentSearchListItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    private class RecentSearchDiffCallback : DiffUtil.ItemCallback<String>() {
        /**
         * Strings compare by value, so a term is either unchanged or shown as removed and
         * inserted; there is no in-place change.
         */
        override fun areItemsTheSame(oldItem: String, newItem: String) =
            oldItem == newItem

        override fun areContentsTheSame(oldItem: String, newItem: String) =
            oldItem == newItem
    }

    private fun ImageView.applyTint(@ColorInt color: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // BlendMode is API version 29 and above
            colorFilter = BlendModeColorFilter(color, BlendMode.SRC_IN)
        } else {
            @Suppress("DEPRECATION")
            setColorFilter(color, PorterDuff.Mode.SRC_IN)
        }
    }

    override fun getSearchItem(position: Int): Any = getItem(position)

}
