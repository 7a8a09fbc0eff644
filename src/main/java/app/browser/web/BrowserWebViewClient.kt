/*
 * Injects scripts into each finished page so the native keyboard can edit the focused field
 * through JSBridge, shows connection or error UI in a parent ExpandableNestedLayout, and reports
 * page and search analytics. onPageStarted resets the connection state to null, onReceivedError
 * marks main-frame failures as Error, and onPageFinished settles the final state against the
 * device's network capabilities. An Error recorded during a load survives onPageFinished only
 * while the network reports internet access. trackUrl skips repeated URLs and repeated search
 * queries before sending its events.
 */
package app.browser.web

import android.graphics.Bitmap
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.getSystemService
import sdk.SdkHolder
import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsScreen
import com.calsara.keemojikeyboard.keyboard.R
import com.jalbedor.browser.presentation.screen.ExpandableNestedLayout

class BrowserWebViewClient(val analytics: SdkHolder, val homeUrlProvider: () -> String?) : WebViewClient() {

    /**
     * When set, the next onPageFinished clears the WebView history and resets the flag, so back
     * navigation starts from the page that just loaded.
     */
    var clearHistoryPending = false

    private fun String.getSLDAndTLD() = dropWhile { it != '.' }.drop(1)

    /**
     * The native side calls these functions to edit the focused field. Values go through the
     * HTMLInputElement or HTMLTextAreaElement value setter, followed by a bubbling 'input' event so
     * page scripts see the edit. Enter prefers a submit button, then a search button, then
     * form.submit(), and does nothing outside a form.
     */
    private val inputScript =
        """
            function onEnterClicked() {
                const activeElement = document.activeElement
                const form = activeElement.closest('form')
                if(!form) {
                    return
                }
                const submitButton = form.querySelector('input[type="submit"], button[type="submit"]')
                if (submitButton) {
                    submitButton.click()
                } else {
                    const googleButton = form.querySelector("button.gsc-search-button, button.gsc-search-button-v2")
                    if (googleButton) {
                        googleButton.click()
                    } else {
                        form.submit()
                    }
                }
                window.JSBridge.endInput();
            }
            function onTextAdded(textToAdd) {
                var activeElement = document.activeElement;
                var txt = activeElement.value;
                var cursorPosition = activeElement.selectionStart;
                if(activeElement.selectionStart < activeElement.selectionEnd) {
                    txt = [txt.slice(0, activeElement.selectionStart), txt.slice(activeElement.selectionEnd)].join('');
                }

                txt = [txt.slice(0, cursorPosition), textToAdd, txt.slice(cursorPosition)].join("");
                var nativeInputValueSetter = Object.getOwnPropertyDescriptor((activeElement.tagName === 'TEXTAREA' ? window.HTMLTextAreaElement : window.HTMLInputElement).prototype, "value").set;
                nativeInputValueSetter.call(activeElement, txt);

                activeElement.focus();
                const addedTextLength = textToAdd.length;
                activeElement.setSelectionRange(cursorPosition+addedTextLength, cursorPosition+addedTextLength);
                var ev = new Event('input', { bubbles: true});
                activeElement.dispatchEvent(ev);
                scrollToCursor(activeElement);
            }
            function onBackspaceClicked() {
                const activeElement = document.activeElement
                var cursorPosition = activeElement.selectionStart
                var txt = activeElement.value
                if(activeElement.selectionStart < activeElement.selectionEnd) {
                    txt = [txt.slice(0, activeElement.selectionStart), txt.slice(activeElement.selectionEnd)].join('')
                } else if(cursorPosition>0) {
                    txt = [txt.slice(0, cursorPosition-1), txt.slice(cursorPosition)].join('')
                    cursorPosition--
                }
                var nativeInputValueSetter = Object.getOwnPropertyDescriptor((activeElement.tagName === 'TEXTAREA' ? window.HTMLTextAreaElement : window.HTMLInputElement).prototype, "value").set
                nativeInputValueSetter.call(activeElement, txt)
                activeElement.focus()
                activeElement.setSelectionRange(cursorPosition, cursorPosition)
                const ev = new Event('input', { bubbles: true});
                activeElement.dispatchEvent(ev);
                scrollToCursor(activeElement)
            }
            function scrollToCursor(input) {
                const cursorPosition = input.selectionStart;
                const inputWidth = input.clientWidth;
                const charWidthApproximation = inputWidth / input.size;
                const scrollPos = cursorPosition * charWidthApproximation - inputWidth / 2;
                input.scrollLeft = scrollPos;
            }
        """

    /**
     * Registered on window in the capture phase, so a tap ending on any input or textarea reaches
     * beginInput before page handlers can stop propagation.
     */
    private val touchScript =
        """
            window.addEventListener('touchend', function(event) {
              if (event.target.tagName.toUpperCase() === 'INPUT' || event.target.tagName.toUpperCase() === 'TEXTAREA') {
                    window.JSBridge.beginInput();
                }
            }, true);
        """

    /**
     * focusout bubbles, so one listener on the document ends input whenever any element loses
     * focus.
     */
    private val focusScript =
        """
            document.addEventListener('focusout', function(event) {
                window.JSBridge.endInput();
            });
        """

    /**
     * On every DOM change under body, scrolls the first input toward mid-viewport plus a 40 px
     * offset. For example, with top 600, innerHeight 800 and height 40, the target is 600 - 400 +
     * 20 + 40 = 260.
     */
    private val scrollScript = """
        function scrollToInput(inputField) {
            const offsetToShowSubmitButton = 40
            const inputRect = inputField.getBoundingClientRect()
            const scrollTop = inputRect.top - (window.innerHeight / 2) + (inputRect.height / 2) + offsetToShowSubmitButton

            window.scrollTo(0, scrollTop)
        }
        function waitForInput() {
            var observer = new MutationObserver(function(mutations) {
                const inputField = document.querySelector('input')
                if (inputField) {
                    scrollToInput(inputField)
                }
            })
            observer.observe(document.body, {childList: true, subtree: true})
        }
        waitForInput()
    """

    /**
     * Catches URL changes that load no new page by comparing location.href on each DOM mutation,
     * and reports each new value once through onUrlChanged.
     */
    private val urlScript = """
            var previousPageUrl = window.location.href
            const urlObserver = new MutationObserver(function(mutations) {
                mutations.forEach(function(mutation) {
                    if (window.location.href !== previousPageUrl) {
                         window.JSBridge.onUrlChanged(window.location.href);
                         previousPageUrl = window.location.href
                    }
                })
            })
            urlObserver.observe(document.body, { childList: true, subtree: true })
    """

    /**
     * Each callback runs at every onPageFinished, after any pending history clear and before the
     * scripts are injected.
     */
    val listeners = mutableSetOf<() -> Unit>()

    /**
     * Null from onPageStarted until onPageFinished decides a state; onReceivedError can set Error
     * in between.
     */
    private var connectionState: ConnectionState? = null

    /**
     * Online hides the no-connection symbol and the message, Error shows something_went_wrong, and
     * Offline shows no_connection.
     */
    sealed class ConnectionState {
        object Online : ConnectionState()
        object Error : ConnectionState()
        object Offline : ConnectionState()
    }


    /**
     * Starts empty, so the first real URL always passes the equality check in trackUrl.
     */
    private var lastUrl = ""

    private fun extractSearchQuery(urlString: String): String? {
        // An opaque URL such as about:blank or a data URL has no query parameters.
        val uri = Uri.parse(urlString).takeIf { it.isHierarchical } ?: return null
        val query = uri.getQueryParameter("q")
        return query ?: uri.getQueryParameter("search_term")
    }

    /**
     * Sends a search event when the URL carries a query, then always sends a web_page_shown event
     * for any URL that passes both skip checks.
     */
    fun trackUrl(url: String) {
        if (url == lastUrl) {
            return
        }

        val previousUrl = lastUrl
        //Verify if search queries are the same
        val currentSearchQuery = extractSearchQuery(url)
        val previousSearchQuery = extractSearchQuery(previousUrl)
        // If both URLs carry the same query, as with "?q=cats" followed by "?q=cats&page=2",
        // nothing is sent and lastUrl keeps the earlier URL.
        if(currentSearchQuery != null && previousSearchQuery != null && currentSearchQuery == previousSearchQuery) {
            return
        }
        lastUrl = url

        val urlObject = Uri.parse(url)
        val homeUrlObject = Uri.parse(homeUrlProvider())
        val host = urlObject.host?.getSLDAndTLD()
        val homeHost = homeUrlObject.host?.getSLDAndTLD()
        val extra = if (host == homeHost) "${urlObject.scheme}://${urlObject.host}" else "hidden"

        val searchQuery = extractSearchQuery(url)
        // Only the query length is sent, as text: "cats" is sent as "4".
        if (searchQuery != null && searchQuery.isNotEmpty()) {
            val numChars = searchQuery.length
            analytics.delegate.onEvent(
                AnalyticsEvent.EventFactory.buttonTapped(
                    "search",
                    AnalyticsScreen.EMBW,
                    numChars.toString()
                )
            )
        }
        analytics.delegate.onEvent(
            AnalyticsEvent(
                "web_page_shown"
            ).apply { putString("name", "embw")
                putString("extra", extra) }
        )
    }

    /**
     * Runs in this order: pending history clear, listeners, script injection, connection state,
     * layout UI, then URL tracking.
     */
    override fun onPageFinished(webView: WebView, url: String) {
        webView.run {
            clearHistoryPending.takeIf { it }?.let {
                clearHistory()
                clearHistoryPending = false
            }
            listeners.forEach { it.invoke() }
            // The four scripts run as one evaluation, which leaves onEnterClicked, onTextAdded and
            // onBackspaceClicked defined on the page for later native calls.
            evaluateJavascript("$inputScript$touchScript$focusScript$urlScript", null)
            // The input-scrolling observer is added only when the WebView has no back history.
            if (!canGoBack()) {
                evaluateJavascript(scrollScript, null)
            }

            val connectivityManager = context?.getSystemService<ConnectivityManager>()
            val networkCapabilities = connectivityManager?.getNetworkCapabilities(connectivityManager.activeNetwork)
            val lastState = connectionState
            val isOnline = networkCapabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            // Internet capability true gives Online, unless onReceivedError already set Error
            // during this load, in which case Error stays. A false capability, or a null one
            // because there is no manager or no active network, gives Offline.
            val connectionState = if (isOnline == true) {
                if (lastState == ConnectionState.Error) {
                    ConnectionState.Error
                } else {
                    ConnectionState.Online
                }
            } else {
                ConnectionState.Offline
            }
            // The local value shadows the field, so the qualified name is needed to store it.
            this@BrowserWebViewClient.connectionState = connectionState

            (parent as? ExpandableNestedLayout)?.apply {
                // The symbol is hidden only when Online and shown for both Error and Offline.
                findViewById<ImageView>(R.id.no_connection_symbol)?.run {
                    val show = when (connectionState) {
                        ConnectionState.Online -> false
                        else -> true
                    }
                    visibility = if (show) View.VISIBLE else View.GONE
                }
                findViewById<TextView>(R.id.browser_error_message)?.run {
                    when (connectionState) {
                        ConnectionState.Online -> visibility = View.GONE
                        ConnectionState.Error -> {
                            text = this@apply.context.getText(R.string.something_went_wrong)
                            visibility = View.VISIBLE
                        }
                        ConnectionState.Offline -> {
                            text = this@apply.context.getText(R.string.no_connection)
                            visibility = View.VISIBLE
                        }
                    }
                }
                // Cleared here as well as in onPageStarted.
                browserPagePosition = null
                // The toolbar shows only when the state is Online and there is a page to go back
                // to.
                findViewById<View>(R.id.browser_toolbar).visibility =
                    if (connectionState == ConnectionState.Online && canGoBack())
                        View.VISIBLE
                    else
                        View.GONE
            }

            // The URL is tracked only when the WebView reports full progress at this callback.
            if (progress == 100) {
                trackUrl(url)
            }
        }
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        // Resetting here keeps an Error from the previous load from carrying over into the new
        // one.
        connectionState = null
        (view?.parent as? ExpandableNestedLayout)?.browserPagePosition = null
        super.onPageStarted(view, url, favicon)
    }

    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        when {
            // isForMainFrame != false is true for a null request or a main-frame request, so
            // failed subresources never change the state.
            request?.isForMainFrame != false -> connectionState = ConnectionState.Error
        }
        super.onReceivedError(view, request, error)
    }
}
