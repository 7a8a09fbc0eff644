/*
 * Receives calls from page JavaScript and launches each on mainScope, so view and keyboard work
 * does not run on the calling thread. beginInput brings the keyboard forward and attaches it to
 * the WebView, endInput resets it through KeyboardHandler, and onUrlChanged hands the URL to
 * trackUrl.
 */
package app.browser.web

import android.webkit.JavascriptInterface
import com.jalbedor.browser.presentation.screen.BrowserWebView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class JavaScriptBridge(
    private val webView: BrowserWebView,
    private val keyboardHandler: KeyboardHandler,
    private val mainScope: CoroutineScope
) {
    @JavascriptInterface
    fun beginInput() {
        mainScope.launch {
            webView.collapseNestedLayout()
            keyboardHandler.browserView.bringKeyboardToFront()

            // The disclaimer is disabled only when there is no back history and search_disclaimer
            // is false or unset.
            if (!webView.canGoBack() && !keyboardHandler.settingsStore.preferences.getBoolean("search_disclaimer", false)) {
                keyboardHandler.browserView.setViewEnabled(webView.textViewSearchDisclaimer, false)
            }

            keyboardHandler.keyboardController.attachView(webView)
        }
    }

    @JavascriptInterface
    fun endInput() {
        mainScope.launch {
            keyboardHandler.resetKeyboard()
        }
    }

    @JavascriptInterface
    fun onUrlChanged(url: String) {
        mainScope.launch {
            webView.trackUrl(url)
        }
    }
}
