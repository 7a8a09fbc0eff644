/*
 * When the list expands while holding exactly two messages, retags the chat with the latest
 * message and appends the next one, both loaded on the I/O dispatcher; it may then show the
 * keyboard, and it clears the chat in every case.
 */
package chat.viewmodel

import app.chat.RetagMessages
import kotlinx.coroutines.withContext

internal suspend fun ChatViewModel.onListExpanded() {
    val currentMessages = uiState.value.entries.messages()
    // Only a two-message list triggers loading; lists of any other size skip it.
    if (currentMessages.size == 2) {
        val latestMessage = withContext(repository.ioDispatcher) {
            loadLatestMessage(repository)
        }
        chatModel.updateChat(
            addTopicHeader = false,
            update = RetagMessages(latestMessage)
        )

        val nextMessage = withContext(repository.ioDispatcher) {
            loadNextMessage(repository)
        }
        chatModel.appendMessage(nextMessage)
    }

    if (showKeyboardOnExpand) {
        eventFlow.emit(GarmeRiaScreenEvent.KeyboardShown)
        eventFlow.emit(GarmeRiaScreenEvent.ScrollToLatest)
    }
    clearChat()
}
