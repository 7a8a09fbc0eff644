/*
 * Emits ClearChatHistoryRequested on the view model's event flow for collectors.
 */
package chat.viewmodel

class OnClearChatHistoryCoroutine(
    private val viewModel: ChatViewModel,
) {
    suspend operator fun invoke() {
        viewModel.eventFlow.emit(GarmeRiaScreenEvent.ClearChatHistoryRequested)
    }
}
