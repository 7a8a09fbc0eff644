/*
 * Transform that ignores the current items and returns the given messages, each turned into a
 * message item through ChatModel.toMessage.
 */
package app.chat

import app.message.ChatMessage
import chat.viewmodel.ChatItem

class ConvertMessages(
    private val messages: List<ChatMessage>,
    private val chatModel: ChatModel,
) : (List<ChatItem>) -> List<ChatItem> {

    override fun invoke(old: List<ChatItem>): List<ChatItem> {
        return messages.map { message ->
            with(chatModel) {
                message.toMessage()
            }
        }
    }
}
