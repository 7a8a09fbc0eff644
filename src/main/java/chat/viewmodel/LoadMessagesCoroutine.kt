/*
 * Opens a chat session on the repository, then fetches the stored messages. On success the
 * messages are appended to the chat model. On failure only a warning is logged and the model is
 * left as it was.
 */
package chat.viewmodel

import com.qualeren.sdk.events.internal.track.CollectionUtils2

class LoadMessagesCoroutine(private val viewModel: ChatViewModel) {

  suspend fun run() {
    viewModel.repository.openChatSession()
    val result = viewModel.repository.getMessages()
    result.fold(
        onSuccess = { courier ->
          CollectionUtils2.logger().i("Fetched messages from db: $courier")
          viewModel.chatModel.appendMessages(courier)
        },
        onFailure = { cause -> CollectionUtils2.logger().w(cause, "Failed to fetch messages from DB.") }
    )
  }
}
