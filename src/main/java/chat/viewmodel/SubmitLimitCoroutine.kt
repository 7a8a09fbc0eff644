/*
 * Sends the query, then asks the repository whether chat is still available. Only the three
 * rate-limit results listed below produce a banner text, for example Italic gives "Limit exceeded:
 * 10 req/m". That text is reported to analytics with the session id. Any other result is ignored.
 */
package chat.viewmodel

import app.chat.TextStyle

class SubmitLimitCoroutine(
    private val viewModel: ChatViewModel,
    private val query: String
) {
  suspend fun run() {
    viewModel.sendMessage(query)
    val err = viewModel.repository.checkChatAvailability()
    if (
        err in
        listOf(
            TextStyle.Decorated.Underline,
            TextStyle.Decorated.Italic,
            TextStyle.Decorated.Heading
        )
    ) {
      // The cast cannot fail here, because the list check above only passes Decorated values.
      val banner =
          when (err as TextStyle.Decorated) {
            TextStyle.Decorated.Underline -> "Limit exceeded: 50 req/h"
            TextStyle.Decorated.Italic -> "Limit exceeded: 10 req/m"
            TextStyle.Decorated.Heading -> "Limit exceeded: 2 req/s"
          }

      viewModel.analytics.errorShown(banner, viewModel.repository.topicModel.sessionId())
    }
  }
}
