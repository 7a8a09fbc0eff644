/*
 * Holds the chat item list in a shared state flow and rewrites it through list transforms. Each
 * update bumps a version counter and applies the transform inside a compare-and-set retry loop.
 * The result is rebuilt with consecutive indexes and topic separators, gets its clear-button state
 * from stateUpdater, and is followed by a ScrollToLatest event.
 */
package app.chat

import app.message.ChatMessage
import chat.viewmodel.ChatItem
import chat.viewmodel.ChatItem.MessageItem
import chat.viewmodel.GarmeRiaScreenEvent
import chat.viewmodel.GarmeRiaScreenState
import chat.viewmodel.GarmeRiaScreenState.ClearChatButtonState
import chat.viewmodel.ChatItem.TopicItem
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

class ChatModel(
    private val state: MutableStateFlow<GarmeRiaScreenState>,
    private val effects: MutableSharedFlow<GarmeRiaScreenEvent>,
    private val topicModel: TopicModel,
    private val stateUpdater: suspend (List<ChatItem>) -> ClearChatButtonState,
) {

    private var nextId = 0

    suspend fun updateChat(
        addTopicHeader: Boolean,
        update: (List<ChatItem>) -> List<ChatItem>,
    ) {
        // Bumped once per update and before the loop, so every item rebuilt in this update,
        // including on retries, shares the same version.
        nextId++
        while (true) {
            // If another coroutine writes the state between this read and compareAndSet, the set
            // fails and updateState runs again on the fresh snapshot, including the suspending
            // stateUpdater call, so the transform must tolerate repeated calls.
            val snapshot = state.value
            if (
                state.compareAndSet(
                    expect = snapshot,
                    update = updateState(
                        current = snapshot,
                        addTopicHeader = addTopicHeader,
                        transform = update,
                    )
                )
            ) {
                break
            }
        }

        // Emitted only after the new state has been stored.
        effects.emit(GarmeRiaScreenEvent.ScrollToLatest)
    }

    suspend fun appendMessage(message: ChatMessage) {
        updateChat(addTopicHeader = true) { it + message.toMessage() }
    }

    suspend fun appendMessages(messages: List<ChatMessage>) {
        updateChat(addTopicHeader = true) { it + messages.map(::toMessage) }
    }

    /**
     * Removes the last message from sender 1 without appending a topic header and returns it; when
     * there is none, the state is left untouched and null is returned.
     */
    suspend fun recomposeMessage(): MessageItem? {
        val recomposeItem = state.value.entries
            .findLast { it is MessageItem && it.message.sender == 1 }
            as? MessageItem
        if (recomposeItem != null) {
            updateChat(
                addTopicHeader = false,
                update = { list -> list.toMutableList().apply { remove(recomposeItem) } })
        }
        return recomposeItem
    }

    /**
     * Plain function wrapper so the member extension can be passed to map as a function reference.
     */
    private fun toMessage(chat: ChatMessage): MessageItem = with(chat) { toMessage() }

    /**
     * Internal so outside transforms can call it inside with(chatModel); the index is the message
     * id only until updateState renumbers it.
     */
    internal fun ChatMessage.toMessage(): MessageItem {
        return MessageItem(
            index = id,
            version = nextId,
            message = this,
            animated = false,
        )
    }

    private suspend fun updateState(
        current: GarmeRiaScreenState,
        addTopicHeader: Boolean,
        transform: (List<ChatItem>) -> List<ChatItem>,
    ): GarmeRiaScreenState {
        val resultChatHistory = transform(current.entries.toList())
        // Only message items go on; existing topic items are dropped here and rebuilt below.
        val messageItems: List<MessageItem> = resultChatHistory.filterIsInstance<MessageItem>()
        // True when some message has sender 2 and no message is loading; it decides the animation
        // of a trailing sender-1 message.
        val isNewHistoryLoading =
            messageItems.any { it.message.sender == 2 }
                    && messageItems.none { it.isLoading }

        val finishedHistoryItems = buildList<ChatItem> {
            var index = 0
            var lastTopic: String? = null
            messageItems.forEach { item ->
                val message = item.message
                val topic = message.topicId
                // A separator goes before a message whose topic differs from the previous one,
                // unless that message is loading, and never before the first one; topics A, A, B
                // give A at 0, A at 1, header B at 2, B at 3.
                if (lastTopic != null && lastTopic != topic && !item.isLoading) {
                    add(
                        TopicItem(
                            index = index++,
                            version = nextId,
                            topicId = topic,
                            animated = false,
                        )
                    )
                }

                add(item.copy(index = index++, version = nextId, animated = false))

                lastTopic = topic
            }

            // Adds an animated header for the current topic when the last message is not loading
            // and belongs to another topic; last topic A with current topic B appends header B.
            if (
                addTopicHeader
                && messageItems.lastOrNull()
                    ?.takeIf { !it.isLoading }
                    ?.message
                    ?.topicId
                    ?.let { it != topicModel.currentTopic() } == true
            ) {
                add(
                    TopicItem(
                        index = index,
                        version = nextId,
                        topicId = topicModel.currentTopic(),
                        animated = true,
                    )
                )
            }
        }.let { list ->
            val last = list.lastOrNull()
            // A trailing sender-1 message is re-added with animated set from isNewHistoryLoading;
            // a trailing header blocks this.
            if (last is MessageItem && last.message.sender == 1) {
                list.toMutableList().apply {
                    remove(last)
                    add(
                        last.copy(
                            version = nextId,
                            animated = isNewHistoryLoading
                        )
                    )
                }
            } else {
                list
            }
        }

        // Receives the finished list, so the button state matches exactly what is stored.
        val clearChatButtonState = stateUpdater(finishedHistoryItems)

        val newState = current.copy(
            entries = finishedHistoryItems,
            clearChatButtonState = clearChatButtonState,
        )
        return newState
    }
}
