/*
 * Clears the stored chat history on the repository's I/O dispatcher, then reloads the messages
 * into the chat model; if that reload fails, it logs the error and clears the chat.
 */
package chat.viewmodel

import app.chat.ConvertMessages
import com.qualeren.sdk.events.internal.track.logger
import kotlinx.coroutines.withContext

internal suspend fun ChatViewModel.onClearChatHistoryConfirmed() {
    withContext(repository.ioDispatcher) {
        clearHistory(repository)
    }

    // The reload starts only after the clear has returned.
    repository.getMessages().fold(
        onSuccess = { messages ->
            chatModel.updateChat(addTopicHeader = false, ConvertMessages(messages, chatModel))
        },
        onFailure = { error ->
            logger.error(error, "failed to get messages after clearing chat")
            clearChat()
        }
    )
}
