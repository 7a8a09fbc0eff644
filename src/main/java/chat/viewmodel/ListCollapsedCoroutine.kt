package chat.viewmodel

internal suspend fun ChatViewModel.onListCollapsed() {
    // The keyboard is hidden before scrolling to latest; clearChat() runs after both emits return.
    eventFlow.emit(ChatScreenEvent.KeyboardHidden)
    eventFlow.emit(ChatScreenEvent.ScrollToLatest)
    clearChat()
}
