/*
 * Suspending access to the chat messages: insert, delete, edit, count, and look up first, last or
 * per-topic rows. Every call must run inside a coroutine.
 */
package app.message

/**
 * Data access of the chat table, implemented by MessageDaoImpl.
 */
interface ChatDao {
    suspend fun trimMessages()

    suspend fun insertMessages(messages: List<ChatMessage>)

    suspend fun insertMessage(message: ChatMessage)

    suspend fun deleteMessage(message: ChatMessage)

    suspend fun updateLastMessageText(text: String)

    suspend fun countAllMessages(): Int

    suspend fun countUserMessagesSince(timestamp: Long): Int

    /**
     * This returns null when no such row exists.
     */
    suspend fun getLastRobotMessage(): ChatMessage?

    suspend fun getLastUserMessage(): ChatMessage?

    suspend fun getFirstTopicId(): String?

    suspend fun getLastMessage(): ChatMessage?

    suspend fun getMessagesByTopicId(topicId: String): List<ChatMessage>

    suspend fun getAllMessages(): List<ChatMessage>
}
