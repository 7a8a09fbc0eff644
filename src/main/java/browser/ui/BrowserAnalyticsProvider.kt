/*
 * Builds a web view client for the given view from its analytics and a search URL provider over a
 * fresh SDK config.
 */
package browser.ui

import com.qualeren.sdk.MochaSdk
import com.jalbedor.browser.presentation.screen.BrowserWebView
import app.browser.web.BrowserWebViewClient

class BrowserAnalyticsProvider(val webView: BrowserWebView) : () -> Any? {
    override fun invoke(): BrowserWebViewClient {
        return BrowserWebViewClient(webView.analytics, SearchUrlProvider(MochaSdk.Config()))
    }
}
