/*
 * Compares list items for DiffUtil: reference identity decides whether two entries are the same
 * item, and equals decides whether the contents changed.
 */
package app.home2

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil

class ItemDiffCallback<T : Any> : DiffUtil.ItemCallback<T>() {
    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(
        oldItem: T,
        newItem: T
    ): Boolean = oldItem == newItem

    override fun areItemsTheSame(
        oldItem: T,
        newItem: T
    ): Boolean = oldItem === newItem
}
