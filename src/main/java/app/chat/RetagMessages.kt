/*
 * Transform that puts the target message into every message item with the same id, keeping index,
 * version and animated flag; other items and the order stay unchanged.
 */
package app.chat

import app.message.ChatMessage
import chat.viewmodel.ChatItem
import chat.viewmodel.ChatItem.MessageItem

class RetagMessages(private val target: ChatMessage) : (List<ChatItem>) -> List<ChatItem> {

    override fun invoke(messages: List<ChatItem>): List<ChatItem> {
        return messages.map { chatItem ->
            if (chatItem is MessageItem && chatItem.message.id == target.id) {
                MessageItem(
                    index = chatItem.index,
                    version = chatItem.version,
                    message = target,
                    animated = chatItem.animated,
                )
            } else {
                chatItem
            }
        }
    }
}
