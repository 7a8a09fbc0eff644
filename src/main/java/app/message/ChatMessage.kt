package app.message

/**
 * One row of the chat table `messages`. sender is the unboxed sender type: SENDER_BOT (1) or
 * SENDER_USER (2). index Int.MAX_VALUE marks the hint row, Int.MIN_VALUE the in-memory loading entry.
 */
data class ChatMessage(
    @JvmField val id: Int,
    @JvmField val topicId: String,
    @JvmField val index: Int,
    @JvmField val timestamp: Long,
    @JvmField val sender: Int,
    @JvmField val text: String,
) {
    companion object {
        const val SENDER_BOT = 1
        const val SENDER_USER = 2

        /** A bot row of the topic, stamped now; id 0 lets the insert assign one. */
        @JvmStatic
        fun create(topicId: String, index: Int, text: String) =
            ChatMessage(0, topicId, index, System.currentTimeMillis(), SENDER_BOT, text)
    }
}
