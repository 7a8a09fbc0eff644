package app.home2

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil

class ItemDiffCallback : DiffUtil.ItemCallback<Any>() {
    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(
        oldItem: Any,
        newItem: Any
    ): Boolean = oldItem == newItem

    /**
     * Identity decides sameness, so equal but distinct instances count as different items.
     */
    override fun areItemsTheSame(
        oldItem: Any,
        newItem: Any
    ): Boolean = oldItem === newItem
}
