package diff

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil
import chat.viewmodel.ChatItem

/**
 * Diff callback of the chat list (kind 1): an entry keeps its identity by list index, and its
 * contents change whenever it is no longer equal (e.g. a loading entry replaced by the answer).
 */
class DiffItemCallback(val kind: Int) : DiffUtil.ItemCallback<ChatItem>() {
    override fun areItemsTheSame(oldItem: ChatItem, newItem: ChatItem): Boolean = oldItem.index == newItem.index

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: ChatItem, newItem: ChatItem): Boolean = oldItem == newItem
}
