/*
 * A WebView for an in-keyboard browser that enables JavaScript and DOM storage, exposes a
 * JavaScript bridge, and routes typing through a custom input connection backed by
 * KeyboardHandler. Page-load listeners and the pending flag are stored on a lazily built
 * BrowserWebViewClient. When its parent is an ExpandableNestedLayout, it tracks that layout's
 * expanded state and reports the page scroll position to it. On scroll, it also hides or shows the
 * sibling BrowserToolbarView by animating its height.
 */
package com.jalbedor.browser.presentation.screen

import sdk.SdkHolder
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.webkit.WebSettings
import android.webkit.WebView
import com.calsara.keemojikeyboard.keyboard.R
import com.qualeren.sdk.internal.dpToPx
import app.collections.BrowserComponentHolder.browserComponent
import kotlinx.coroutines.CoroutineScope
import app.browser.web.BrowserWebViewClient
import app.browser.web.JavaScriptBridge
import app.browser.web.KeyboardHandler
import app.browser.web.KeyboardInputConnection
import browser.ui.SearchDisclaimerView
import browser.ui.SearchUrlProvider
import com.qualeren.sdk.MochaSdk

@SuppressLint("SetJavaScriptEnabled", "ClickableViewAccessibility")
class BrowserWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : WebView(context, attrs, 0) {
    lateinit var mainScope: CoroutineScope
    lateinit var keyboardHandler: KeyboardHandler
    lateinit var analytics: SdkHolder

    /**
     * Set and cleared only by the parent layout's expand and collapse listeners;
     * collapseNestedLayout reads it.
     */
    private var expanded = false

    /**
     * Null when the parent is any other view type, which turns off the scroll and expand handling
     * below.
     */
    private val expandableNestedLayout: ExpandableNestedLayout?
        get() = parent as? ExpandableNestedLayout

    val textViewSearchDisclaimer: SearchDisclaimerView =
        SearchDisclaimerView(context)

private val webViewClientLazy = lazy { BrowserWebViewClient(analytics, SearchUrlProvider(MochaSdk.Config())) }
private val browserToolbarLazy = lazy { rootView.findViewById<BrowserToolbarView>(R.id.browser_toolbar) }

    private val browserWebViewClient: BrowserWebViewClient
        get() = webViewClientLazy.value

    private val browserToolbar: BrowserToolbarView
        get() = browserToolbarLazy.value

    init {
        // Dependencies come from the browser component only at runtime, not in the layout editor
        // preview.
        if (!isInEditMode) {
            keyboardHandler = browserComponent.keyboardHandler()
            analytics = browserComponent.analytics()
            mainScope = browserComponent.mainScope()
        }
        isFocusable = true
        isFocusableInTouchMode = true
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        addJavascriptInterface(JavaScriptBridge(this, keyboardHandler, mainScope), "JSBridge")
        // Reading this property builds the client on first use, with analytics and a search URL
        // provider from the SDK config.
        webViewClient = browserWebViewClient
    }

    fun addPageLoadedListener(listener: () -> Unit) {
        browserWebViewClient.listeners.add(listener)
    }

    fun removePageLoadedListener(listener: () -> Unit) {
        browserWebViewClient.listeners.remove(listener)
    }

    fun markPageLoadPending() {
        browserWebViewClient.clearHistoryPending = true
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        expandableNestedLayout?.setOnExpandListener {
            expanded = true
        }
        expandableNestedLayout?.setOnCollapseListener {
            expanded = false
            // Collapsing also resets the keyboard through the handler.
            keyboardHandler.resetKeyboard()
        }
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        val layout = expandableNestedLayout ?: return
        // BOTTOM is tested first, so a page no taller than the view counts as BOTTOM even at
        // offset 0. Example: with range 2000 and extent 800, offset 1200 gives BOTTOM, offset 0
        // gives TOP and offset 500 gives MIDDLE.
        val position = when {
            computeVerticalScrollRange() <= computeVerticalScrollOffset() + computeVerticalScrollExtent() -> ExpandableNestedLayout.PagePosition.BOTTOM
            computeVerticalScrollOffset() == 0 -> ExpandableNestedLayout.PagePosition.TOP
            else -> ExpandableNestedLayout.PagePosition.MIDDLE
        }
        layout.browserPagePosition = position

        // Toolbar animation is skipped while the toolbar is gone or there is no back history.
        if (browserToolbar.visibility == View.GONE || !canGoBack()) {
            return
        }
        with(computeVerticalScrollOffset()) {
            when (this) {
                in 50.dpToPx()..Int.MAX_VALUE -> {
                    val browserToolbar = browserToolbar
                    // The animation is not restarted while one is running or once the toolbar is
                    // hidden. Visibility stays VISIBLE during the shrink and turns INVISIBLE only
                    // at the end.
                    if (browserToolbar.heightAnimator?.isRunning != true && browserToolbar.visibility != View.INVISIBLE) {
                        val animator: ValueAnimator =
                            ValueAnimator.ofInt(browserToolbar.height, 1).apply {
                                duration = 500
                                addUpdateListener { animation ->
                                    browserToolbar.layoutParams = browserToolbar.layoutParams.apply {
                                        height = animation.animatedValue as Int
                                    }
                                }
                                addListener(object : AnimatorListenerAdapter() {
                                    override fun onAnimationEnd(animation: Animator) {
                                        browserToolbar.visibility = View.INVISIBLE
                                    }
                                })
                                start()
                            }
                        // Stored on the toolbar so its detach can cancel it and so the isRunning
                        // check sees it.
                        browserToolbar.heightAnimator = animator
                    }
                }
                // Only an exact offset of 0, the very top, expands the toolbar.
                0 -> {
                    val browserToolbar = browserToolbar
                    if (browserToolbar.heightAnimator?.isRunning != true && browserToolbar.visibility != View.VISIBLE) {
                        val animator: ValueAnimator =
                            ValueAnimator.ofInt(1, browserToolbar.toolbarHeight).apply {
                                duration = 500
                                addUpdateListener { animation ->
                                    browserToolbar.layoutParams = browserToolbar.layoutParams.apply {
                                        height = animation.animatedValue as Int
                                    }
                                }
                                addListener(object : AnimatorListenerAdapter() {
                                    override fun onAnimationStart(animation: Animator) {
                                        browserToolbar.visibility = View.VISIBLE
                                    }
                                })
                                start()
                            }
                        browserToolbar.heightAnimator = animator
                    }
                }
            }
        }
    }

    override fun onCreateInputConnection(outAttrs: EditorInfo): InputConnection {
        val connection = KeyboardInputConnection(this, keyboardHandler)
        // The IME is told to show a Done action and to treat input as plain text.
        outAttrs.imeOptions = EditorInfo.IME_ACTION_DONE
        outAttrs.inputType = InputType.TYPE_CLASS_TEXT
        return connection
    }

    fun trackUrl(url: String) {
        browserWebViewClient.trackUrl(url)
    }

    fun collapseNestedLayout() {
        // Collapses only when the last layout event was an expand.
        if (expanded) {
            expandableNestedLayout?.collapse()
        }
    }
}
