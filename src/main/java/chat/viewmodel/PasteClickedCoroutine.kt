/*
 * Pasting asks the screen to show the chat list.
 */
package chat.viewmodel

internal suspend fun ChatViewModel.onPasteClicked() {
    eventFlow.emit(GarmeRiaScreenEvent.ChatListShown)
}
