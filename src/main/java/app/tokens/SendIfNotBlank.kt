package app.tokens

import app.ui.LinkOpener

class SendIfNotBlank(val token: String?, val tokenStore: LinkOpener) : () -> Unit {
  override fun invoke() {
    // Null, empty and whitespace-only tokens are skipped, so open never receives them.
    if (!token.isNullOrBlank()) {
      tokenStore.open(token)
    }
  }
}
