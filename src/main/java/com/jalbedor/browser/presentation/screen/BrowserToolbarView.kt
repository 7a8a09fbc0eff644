/*
 * A browser toolbar whose back, home, refresh and forward buttons drive the BrowserWebView found
 * by id in the same view tree. Listeners are wired on attach and removed on detach. Each page load
 * re-syncs the buttons from the web view's history. The web view stores its scroll-driven height
 * animation in heightAnimator.
 */
package com.jalbedor.browser.presentation.screen

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.calsara.keemojikeyboard.keyboard.R
import com.qualeren.keyboard.inputmethod.latin.databinding.MochaJalbedorBrowserToolbarViewBinding
import com.qualeren.sdk.MochaSdk

class BrowserToolbarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0) {
    /**
     * Lookups are deferred to first use, so the binding and the web view (searched from the root
     * view) resolve after the hierarchy exists.
     */
    private val bindingLazy = lazy { MochaJalbedorBrowserToolbarViewBinding.bind(this) }
    private val webViewLazy = lazy { rootView.findViewById<BrowserWebView>(R.id.webview) }

    companion object {
        fun homeClicked(toolbar: BrowserToolbarView) {
            // The flag is set before loading so the client sees it for this home-page load.
            toolbar.webView.markPageLoadPending()
            toolbar.webView.loadUrl(toolbar.homePageURL)
        }

        fun backClicked(toolbar: BrowserToolbarView) {
            toolbar.webView.goBack()
        }

        fun reloadClicked(toolbar: BrowserToolbarView) {
            toolbar.webView.reload()
        }

        @JvmStatic
        fun forwardClicked(toolbar: BrowserToolbarView) {
            toolbar.webView.goForward()
        }
    }

    private val binding: MochaJalbedorBrowserToolbarViewBinding
        get() = bindingLazy.value

    private val webView: BrowserWebView
        get() = webViewLazy.value

    private val homePageURL: String
        get() {
            return MochaSdk.Config().getIkbSearchUrlFormat() ?: "https://www.google.com/"
        }

    var heightAnimator: ValueAnimator? = null

    /**
     * Back and home are enabled only while there is back history; forward is removed from layout
     * entirely unless forward history exists.
     */
    fun updateNavigationButtonsState() {
        binding.backButton.isEnabled = webView.canGoBack()
        binding.homeButton.isEnabled = webView.canGoBack()
        binding.forwardButton.visibility = if (webView.canGoForward()) View.VISIBLE else View.GONE
    }

    /**
     * Expanded height that the web view animates the toolbar back up to.
     */
    val toolbarHeight: Int = resources.getDimensionPixelSize(R.dimen.browser_toolbar_height)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        binding.apply {
            backButton.setOnClickListener { backClicked(this@BrowserToolbarView) }
            homeButton.setOnClickListener { homeClicked(this@BrowserToolbarView) }
            refreshButton.setOnClickListener { reloadClicked(this@BrowserToolbarView) }
            forwardButton.setOnClickListener { forwardClicked(this@BrowserToolbarView) }
        }
        webView.addPageLoadedListener(::updateNavigationButtonsState)

        // Syncs once right away, since the listener only fires on later page loads.
        updateNavigationButtonsState()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancelling here stops a running scroll animation from resizing a detached toolbar.
        webView.removePageLoadedListener(::updateNavigationButtonsState)
        heightAnimator?.cancel()
        heightAnimator = null
    }
}
