/*
 * Asks the screen to reset its chat list when the input gains focus.
 */
package chat.viewmodel

internal suspend fun ChatViewModel.onInputFocusChanged(isFocused: Boolean) {
    if (!isFocused) return
    eventFlow.emit(GarmeRiaScreenEvent.ResetChatList)
}
