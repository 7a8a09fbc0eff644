/*
 * Emits a keyboard-hidden event, then a scroll-to-latest event, and then clears the chat.
 */
package chat.viewmodel

internal suspend fun ChatViewModel.onListCollapsed() {
    eventFlow.emit(GarmeRiaScreenEvent.KeyboardHidden)
    eventFlow.emit(GarmeRiaScreenEvent.ScrollToLatest)
    clearChat()
}
