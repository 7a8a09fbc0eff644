/*
 * Builds a prompt Query from the stored messages of one topic. The first three messages are
 * skipped when the topic is the first stored topic. The history is then cut after its last
 * qualifying message, and the message texts are joined with "###".
 */
package app.chat

import com.jalbedor.garmeria.data.db.GarmeRiaDatabase
import kotlinx.coroutines.CoroutineDispatcher

class PromptGenerator(
    private val database: GarmeRiaDatabase,
    ioDispatcher: CoroutineDispatcher,
) {

    suspend operator fun invoke(
        topic: String,
        isInDialog: Boolean,
    ): Query {
        val dao = database.dao()

        val isStoredTopic = topic == dao.getFirstTopicId()
        var chatHistory = dao.getMessagesByTopicId(topic)
        if (isStoredTopic) {
            chatHistory = chatHistory.drop(3)
        }
        // With isInDialog true, trailing sender-1 messages are cut off; with false, every message
        // matches, so the whole history stays; no match gives empty prompts.
        val clearsIndex = chatHistory.indexOfLast { it.sender != 1 || !isInDialog }
        val latestChatHistory = if (clearsIndex >= 0) {
            chatHistory.take(clearsIndex + 1)
        } else {
            emptyList()
        }
        return Query(
            latestPrompt = latestChatHistory.lastOrNull()?.text.orEmpty(),
            fullPrompt = latestChatHistory.joinToString(
                prefix = "",
                separator = MESSAGE_SEPARATOR,
                postfix = "",
                transform = { it.text }
            ),
        )
    }

    data class Query(val latestPrompt: String, val fullPrompt: String)

    companion object {

        private const val MESSAGE_SEPARATOR: String = "###"
    }

}
