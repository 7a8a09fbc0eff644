/*
 * Transform that cuts a chat list right after its last item that is not a loading message.
 */
package app.chat

import chat.viewmodel.ChatItem
import chat.viewmodel.ChatItem.MessageItem

object TrimChat : (List<ChatItem>) -> List<ChatItem> {
    /**
     * Drops the trailing loading messages of a chat.
     */
    override fun invoke(items: List<ChatItem>): List<ChatItem> {
        // Topic items also end the cut; a list of only loading messages becomes empty.
        val clearsIndex = items.indexOfLast { it !is MessageItem || !it.isLoading }
        return if (clearsIndex >= 0) {
            items.take(clearsIndex + 1)
        } else {
            emptyList()
        }
    }
}
