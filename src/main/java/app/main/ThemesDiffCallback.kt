package app.main

import androidx.recyclerview.widget.DiffUtil

/**
 * Diffs two lists of the themes list: themes are the same item by id, titles by their string.
 * Only kind 0 (the themes list) is known.
 */
class ThemesDiffCallback(
    private val oldList: List<ThemeListEntry>,
    private val newList: List<ThemeListEntry>,
    private val kind: Int,
) : DiffUtil.Callback() {
    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val old = oldList[oldItemPosition]
        val new = newList[newItemPosition]
        return when {
            old is ThemeItem && new is ThemeItem -> old.theme.id == new.theme.id
            old is ThemeIndex && new is ThemeIndex -> old.index == new.index
            else -> old == new
        }
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList[oldItemPosition] == newList[newItemPosition]
}
