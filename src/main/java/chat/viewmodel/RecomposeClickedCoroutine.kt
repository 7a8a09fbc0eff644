/*
 * Handles a recompose click. If the chat model yields no last item it stops at once. Otherwise it
 * reports the click, shows loading and asks the repository for new bot responses. Loading is
 * cleared in both outcomes. Success appends the returned messages, and failure appends the last
 * item's message again.
 */
package chat.viewmodel

import com.qualeren.sdk.events.internal.track.CollectionUtils2

class RecomposeClickedCoroutine(private val viewModel: ChatViewModel) {

  suspend fun run() {
    val lastItem = viewModel.chatModel.recomposeMessage() ?: return
    viewModel.analytics.recomposeClicked(lastItem.message.topicId)
    viewModel.setLoading(true)
    val result = viewModel.repository.recomposeBotResponses()
    result.fold(
        onSuccess = { courier ->
          CollectionUtils2.logger().i("recomposed messages=${courier.joinToString()}")
          viewModel.setLoading(false)
          viewModel.chatModel.appendMessages(courier)
        },
        onFailure = { cause ->
          CollectionUtils2.logger().e(cause, "failed to recompose")
          viewModel.setLoading(false)
          viewModel.chatModel.appendMessage(lastItem.message)
        }
    )
  }
}
