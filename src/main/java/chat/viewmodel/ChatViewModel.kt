/*
 * Drives a chat screen by keeping screen state in a StateFlow and one-shot screen events in a
 * SharedFlow, and ChatModel shares both to append messages and rebuild the list. UI callbacks
 * launch their work in a main-dispatcher scope backed by a SupervisorJob, so one failed child does
 * not cancel the others, and onCleared cancels everything. Sending a message checks input, any
 * pending response and availability, then saves the user message, shows a loading entry, fetches
 * bot responses, and finally trims the loading entry and records the error state.
 */
package chat.viewmodel

import androidx.lifecycle.ViewModel
import app.analytics.AnalyticsTracker
import app.analytics2.AnalyticsEvent
import app.chat.CanClearHistoryCheck
import app.chat.ChatModel
import app.chat.GarmeRiaRepository
import app.chat.TextStyle
import app.chat.TopicModel
import app.chat.TrimChat
import app.message.ChatMessage
import chat.viewmodel.GarmeRiaScreenState.ClearChatButtonState
import com.qualeren.sdk.events.internal.track.k_2
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

class ChatViewModel(
    val mainDispatcher: CoroutineDispatcher,
    val defaultDispatcher: CoroutineDispatcher,
    val repository: GarmeRiaRepository,
    val analytics: AnalyticsTracker,
    topicModel: TopicModel,
) : ViewModel() {

    var isActive: Boolean = false
    /**
     * While false, buildClearChatButtonState returns Hidden without querying the repository.
     */
    var clearHistoryEnabled: Boolean = false
    var showKeyboardOnExpand: Boolean = true

    val scope = CoroutineScope(mainDispatcher + SupervisorJob())

    val uiState = MutableStateFlow(GarmeRiaScreenState())
    /**
     * With no replay, emit does not suspend until ten events are buffered for a slow collector,
     * and events emitted while nobody collects are dropped.
     */
    val eventFlow = MutableSharedFlow<GarmeRiaScreenEvent>(extraBufferCapacity = 10)

    val events: SharedFlow<GarmeRiaScreenEvent> get() = eventFlow

    /**
     * ChatModel writes to this same uiState and eventFlow, and it gets buildClearChatButtonState
     * as its callback for the clear button state.
     */
    val chatModel = ChatModel(
        uiState,
        eventFlow,
        topicModel
    ) { data -> buildClearChatButtonState(data) }

    /**
     * Only the refresh job is tracked; each onScreenShown starts a new, untracked message load.
     */
    private var refreshJob: Job? = null

    fun onScreenShown() {
        scope.launch { LoadMessagesCoroutine(this@ChatViewModel).run() }
        // A limit's error bar lifts within a second of the chat taking messages again.
        refreshJob?.cancel()
        // Cancelling first keeps at most one periodic refresh running when the screen is shown
        // repeatedly.
        refreshJob = scope.launch { with(PeriodicRefreshCoroutine(this@ChatViewModel)) { run() } }
    }

    override fun onCleared() {
        // This stops every coroutine launched from scope, including refreshJob.
        scope.cancel()
        super.onCleared()
    }

    fun onRecomposeClicked() {
        scope.launch { RecomposeClickedCoroutine(this@ChatViewModel).run() }
    }

    fun onMessagePasted() {
        scope.launch { onPasteClicked() }
    }

    fun onChatListUpdated() {
        scope.launch { OnChatListUpdatedCoroutine(this@ChatViewModel)() }
    }

    fun onHintSelected(hint: String) {
        scope.launch { onHintChanged(hint) }
    }

    fun onTextSelectorAction(action: TextMenuAction) {
        // Only analytics is recorded here, with session_id set to the current topic id.
        analytics.track(AnalyticsEvent("openai_button_tapped").apply {
            putString("name", action.label)
            putString("session_id", repository.topicModel.currentTopicId())
        })
    }

    suspend fun clearChatHistory() = onClearChatHistoryConfirmed()

    suspend fun clearChat() {
        uiState.update { currentState ->
            currentState.copy(clearChatButtonState = buildClearChatButtonState(currentState.entries))
        }
    }

    suspend fun sendMessage(userQuery: String) {
        if (userQuery.isBlank()) return
        // Don't allow sending when bot is generating a response
        if (uiState.value.entries.any { entry ->
                (entry is ChatItem.MessageItem && entry.isLoading)
            }
        ) return
        // Only TextStyle.Normal lets the message through; Bold or Decorated returns without any
        // feedback.
        val chatAvailability = repository.checkChatAvailability()
        if (chatAvailability != TextStyle.Normal) return
        k_2.I0().f("sending request for:\n\t$userQuery")
        // A failed save is not reported here, and the code still goes on to request bot responses.
        repository.saveUserMessage(userQuery).onSuccess { message ->
            chatModel.appendMessage(message)
        }
        // The loading entry is appended before ScrollToLatest, so the scroll reaches the pending
        // response.
        setLoading(true)
        eventFlow.emit(GarmeRiaScreenEvent.ScrollToLatest)
        // Both branches call setLoading(false) first, which removes the placeholder and re-enables
        // submit; success clears lastQueryFailed and failure sets it.
        repository.getBotResponses().onSuccess { responses ->
            setLoading(false)
            chatModel.appendMessages(responses)
            updateErrorState(hasError = false)
        }.onFailure { t ->
            k_2.I0().h(t, "request failed")
            setLoading(false)
            updateErrorState(hasError = true)
        }
    }

    /**
     * && short-circuits, so the IO check runs only when clearHistoryEnabled is true. For example,
     * if it is enabled, the check passes and one entry is loading, the result is Visible(enabled =
     * false).
     */
    suspend fun buildClearChatButtonState(messages: List<ChatItem>) = if (clearHistoryEnabled &&
        withContext(repository.ioDispatcher) { CanClearHistoryCheck(repository)() }) {
        val anyLoading = messages.any { message ->
            message is ChatItem.MessageItem && message.isLoading
        }

        ClearChatButtonState.Visible(enabled = anyLoading.not())
    } else {
        ClearChatButtonState.Hidden
    }

    suspend fun setLoading(loading: Boolean) {
        if (loading) {
            // This entry marks the pending response; setLoading(false) removes it by trimming with
            // TrimChat.
            chatModel.appendMessage(ChatMessage(0, "", Int.MIN_VALUE, System.currentTimeMillis(), 1, ""))
        } else {
            chatModel.updateChat(
                addTopicHeader = true,
                update = TrimChat,
            )
        }
        // Submit is the inverse of loading, so input stays disabled while a response is pending.
        uiState.update { currentState ->
            currentState.copy(submitEnabled = loading.not())
        }
    }

    suspend fun updateErrorState(hasError: Boolean?) {
        // Availability is stored in the error state as a code: 0, 1 or 2
        val charLimit = when (repository.checkChatAvailability()) {
            TextStyle.Normal -> 0
            TextStyle.Bold -> 1
            is TextStyle.Decorated -> 2
        }
        uiState.update { currentState ->
            val lastQueryFailed = hasError ?: currentState.error.lastQueryFailed
            currentState.copy(
                error = GarmeRiaScreenState.ErrorState(
                    lastQueryFailed = lastQueryFailed,
                    unavailability = charLimit
                )
            )
        }
    }
}
