/*
 * Lists the one-off commands the chat screen reacts to. Each is a data-less singleton object, so
 * handlers match them with == against the object itself.
 */
package chat.viewmodel

sealed interface GarmeRiaScreenEvent {
   public object ChatListShown : GarmeRiaScreenEvent
   public object ChatListUpdated : GarmeRiaScreenEvent
   public object ClearChatHistoryRequested : GarmeRiaScreenEvent
   public object ClearInput : GarmeRiaScreenEvent
   public object KeyboardHidden : GarmeRiaScreenEvent
   public object KeyboardShown : GarmeRiaScreenEvent
   public object ResetChatList : GarmeRiaScreenEvent
   public object ScrollToLatest : GarmeRiaScreenEvent
}
